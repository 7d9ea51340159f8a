package app.promo;

import android.app.Application;

import initialization.InitListener;
import initialization.InitStatus;

/**
 * The application's ad SDK init listener; like NoOpInitListener, it ignores the status.
 */
public class AppInitListener implements InitListener {
    public AppInitListener(final Application application) {
    }

    @Override
    public void onInitialized(final InitStatus initStatus) {
    }
}
