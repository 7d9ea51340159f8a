/*
 * Developer button of FirstPageMainActivity, routed through the shared ad helper.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppThankYouActivity;
import com.cynozo.livevideocall.FirstPageMainActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens AppThankYouActivity through SplashLaunchActivity.startWithAd.
 */
public class FirstPageDeveloperClickListener implements View.OnClickListener {
    public final FirstPageMainActivity activity;

    public FirstPageDeveloperClickListener(FirstPageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no loaded interstitial, for example before prepareAds has ever run, startWithAd
        // starts AppThankYouActivity immediately.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, AppThankYouActivity.class));
    }
}
