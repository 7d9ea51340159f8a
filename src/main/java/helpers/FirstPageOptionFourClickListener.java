/*
 * Option four of FirstPageMainActivity: opens Main2Activity, possibly behind an interstitial.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.Main2Activity;
import com.cynozo.livevideocall.FirstPageMainActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens Main2Activity through SplashLaunchActivity.startWithAd.
 */
public class FirstPageOptionFourClickListener implements View.OnClickListener {
    public final FirstPageMainActivity activity;

    public FirstPageOptionFourClickListener(FirstPageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // startWithAd decides between an AdMob ad, a Facebook ad or a direct start, based on which
        // interstitial is loaded now.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, Main2Activity.class));
    }
}
