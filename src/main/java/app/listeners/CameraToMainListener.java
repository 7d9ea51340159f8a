/*
 * Click handler for the camera screen that opens Main2Activity and then finishes the camera
 * activity, so the camera screen is taken off the back stack rather than kept under Main2Activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.CameraActivity;
import com.cynozo.livevideocall.FackVideoCall.Activity.Main2Activity;

public class CameraToMainListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraToMainListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, Main2Activity.class));
        this.activity.finish();
    }
}
