/*
 * Runnable whose only job is finishing the FakeRingerActivity passed in, so closing that screen
 * can be handed off as a task.
 */
package app.listeners;

import com.cynozo.livevideocall.FackVideoCall.Activity.FakeRingerActivity;

public class FinishRunnable implements Runnable {
    public final FakeRingerActivity activity;

    public FinishRunnable(FakeRingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
