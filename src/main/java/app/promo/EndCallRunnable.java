/*
 * Runnable that finishes the calling screen when run, so the end-call action can be scheduled
 * instead of clicked.
 */
package app.promo;

import com.cynozo.livevideocall.CallingScreenActivity;

public class EndCallRunnable implements Runnable {
    public final CallingScreenActivity callingActivity;

    public EndCallRunnable(CallingScreenActivity activity) {
        this.callingActivity = activity;
    }

    @Override
    public void run() {
        callingActivity.finish();
    }
}
