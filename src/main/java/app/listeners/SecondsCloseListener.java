/*
 * Click handler that finishes the Seconds_Activity it holds, closing that screen without
 * scheduling anything.
 */
package app.listeners;

import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.Seconds_Activity;

public class SecondsCloseListener implements View.OnClickListener {
    public final Seconds_Activity activity;

    public SecondsCloseListener(Seconds_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
