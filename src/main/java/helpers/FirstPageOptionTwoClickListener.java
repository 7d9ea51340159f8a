/*
 * Option two of FirstPageMainActivity: opens AppVideoCallAdviceActivity, possibly behind an
 * interstitial.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppVideoCallAdviceActivity;
import com.cynozo.livevideocall.FirstPageMainActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens AppVideoCallAdviceActivity through SplashLaunchActivity.startWithAd.
 */
public class FirstPageOptionTwoClickListener implements View.OnClickListener {
    public final FirstPageMainActivity activity;

    public FirstPageOptionTwoClickListener(FirstPageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same target as MainAppOptionClickListener, reached from a different screen.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, AppVideoCallAdviceActivity.class));
    }
}
