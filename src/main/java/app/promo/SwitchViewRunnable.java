/*
 * Swaps the splash screen from its loading view to its content view. Both views are read from the
 * activity when run, so it has to run on the UI thread after they are assigned.
 */
package app.promo;

import android.view.View;

import com.cynozo.livevideocall.SplashLaunchActivity;

public class SwitchViewRunnable implements Runnable {
    public final SplashLaunchActivity splashActivity;

    public SwitchViewRunnable(SplashLaunchActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void run() {
        splashActivity.loadingView.setVisibility(View.GONE);
        splashActivity.contentView.setVisibility(View.VISIBLE);
    }
}
