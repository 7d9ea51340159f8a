/*
 * Option three of FirstPageMainActivity: opens MakeCallConnectActivity, possibly behind an
 * interstitial.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FirstPageMainActivity;
import com.cynozo.livevideocall.MakeCallConnectActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens MakeCallConnectActivity through SplashLaunchActivity.startWithAd.
 */
public class FirstPageOptionThreeClickListener implements View.OnClickListener {
    public final FirstPageMainActivity activity;

    public FirstPageOptionThreeClickListener(FirstPageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a loaded interstitial, startWithAd opens the screen immediately and shows no
        // progress dialog.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, MakeCallConnectActivity.class));
    }
}
