/*
 * Click handler on FirstPageMainActivity that moves on to MainAppActivity.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FirstPageMainActivity;
import com.cynozo.livevideocall.MainAppActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens MainAppActivity through SplashLaunchActivity.startWithAd.
 */
public class FirstPageMainClickListener implements View.OnClickListener {
    public final FirstPageMainActivity activity;

    public FirstPageMainClickListener(FirstPageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The navigation is left to startWithAd, which decides whether an interstitial comes
        // first.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, MainAppActivity.class));
    }
}
