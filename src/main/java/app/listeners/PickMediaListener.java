/*
 * Click handler that delegates to the static Add_Person_Activity.startImagePicker, passing the
 * activity it was built with; it keeps no state of its own.
 */
package app.listeners;

import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.Add_Person_Activity;

public class PickMediaListener implements View.OnClickListener {
    public final Add_Person_Activity activity;

    public PickMediaListener(Add_Person_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Add_Person_Activity.startImagePicker(this.activity);
    }
}
