/*
 * Click handler that only finishes the add-person activity it was built with, so nothing typed or
 * picked on that screen is stored.
 */
package app.listeners;

import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.Add_Person_Activity;

public class CloseAddPersonListener implements View.OnClickListener {
    public final Add_Person_Activity activity;

    public CloseAddPersonListener(Add_Person_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
