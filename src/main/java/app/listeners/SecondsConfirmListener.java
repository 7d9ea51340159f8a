/*
 * Click handler that calls scheduleCall on its Seconds_Activity; it does the same as
 * SecondsStartListener, so either button triggers scheduling.
 */
package app.listeners;

import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.Seconds_Activity;

public class SecondsConfirmListener implements View.OnClickListener {
    public final Seconds_Activity activity;

    public SecondsConfirmListener(Seconds_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.scheduleCall();
    }
}
