/*
 * Opens FBAdsActivity with a plain startActivity call, without going through
 * SplashLaunchActivity.startWithAd. Because finish is not called, the splash activity stays on the
 * back stack beneath the new screen.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FBAdsActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * SplashFbAdsClickListener handles a click on the splash screen by launching FBAdsActivity.
 */
public class SplashFbAdsClickListener implements View.OnClickListener {

    public final SplashLaunchActivity splashActivity;

    public SplashFbAdsClickListener(SplashLaunchActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // The explicit Intent uses the splash activity as its context.
        Intent intent = new Intent(splashActivity, FBAdsActivity.class);
        splashActivity.startActivity(intent);
    }
}
