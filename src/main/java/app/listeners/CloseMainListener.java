/*
 * Click handler that only finishes the MainActivity passed to its constructor; no new screen is
 * started, so the back stack decides what shows next.
 */
package app.listeners;

import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.MainActivity;

public class CloseMainListener implements View.OnClickListener {
    public final MainActivity activity;

    public CloseMainListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
