/*
 * Click handler on MainAppActivity that opens AppScreenMainActivity.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppScreenMainActivity;
import com.cynozo.livevideocall.MainAppActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens AppScreenMainActivity through SplashLaunchActivity.startWithAd.
 */
public class MainAppScreenClickListener implements View.OnClickListener {
    public final MainAppActivity activity;

    public MainAppScreenClickListener(MainAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Whether an ad appears first depends only on the static ad state in SplashLaunchActivity
        // when the click happens.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, AppScreenMainActivity.class));
    }
}
