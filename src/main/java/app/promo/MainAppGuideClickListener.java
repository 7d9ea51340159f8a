/*
 * Guide button of MainAppActivity, routed through the shared ad helper.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppGuideListPageActivity;
import com.cynozo.livevideocall.MainAppActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens AppGuideListPageActivity through SplashLaunchActivity.startWithAd.
 */
public class MainAppGuideClickListener implements View.OnClickListener {
    public final MainAppActivity activity;

    public MainAppGuideClickListener(MainAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // startWithAd prefers the AdMob interstitial, then the Facebook one, and otherwise starts
        // the guide list directly.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, AppGuideListPageActivity.class));
    }
}
