/*
 * MainAppActivity's option button: opens AppVideoCallAdviceActivity, possibly behind an
 * interstitial.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppVideoCallAdviceActivity;
import com.cynozo.livevideocall.MainAppActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens AppVideoCallAdviceActivity through SplashLaunchActivity.startWithAd.
 */
public class MainAppOptionClickListener implements View.OnClickListener {
    public final MainAppActivity activity;

    public MainAppOptionClickListener(MainAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The whole ad-or-direct decision happens inside startWithAd.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, AppVideoCallAdviceActivity.class));
    }
}
