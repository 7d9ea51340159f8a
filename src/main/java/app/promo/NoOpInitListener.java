/*
 * Initialization listener whose completion callback ignores the reported status. The splash
 * activity passed to the constructor is unused.
 */
package app.promo;

import com.cynozo.livevideocall.SplashLaunchActivity;

import initialization.InitListener;
import initialization.InitStatus;

public class NoOpInitListener implements InitListener {
    public NoOpInitListener(final SplashLaunchActivity splashLaunchActivity) {
    }

    @Override
    public void onInitialized(final InitStatus initStatus) {
    }
}
