/*
 * Home button of FBAdsActivity, routed through the shared ad helper.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FBAdsActivity;
import com.cynozo.livevideocall.FirstPageMainActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens FirstPageMainActivity through SplashLaunchActivity.startWithAd.
 */
public class FbAdsHomeClickListener implements View.OnClickListener {
    public final FBAdsActivity activity;

    public FbAdsHomeClickListener(FBAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // startWithAd either shows a loaded interstitial with a progress dialog first or starts
        // FirstPageMainActivity at once when no interstitial is ready.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, FirstPageMainActivity.class));
    }
}
