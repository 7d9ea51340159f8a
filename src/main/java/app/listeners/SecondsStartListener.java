/*
 * Click handler with the same effect as SecondsConfirmListener: it only calls the activity's
 * scheduleCall, leaving all timing and setup to Seconds_Activity.
 */
package app.listeners;

import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.Seconds_Activity;

public class SecondsStartListener implements View.OnClickListener {
    public final Seconds_Activity activity;

    public SecondsStartListener(Seconds_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.scheduleCall();
    }
}
