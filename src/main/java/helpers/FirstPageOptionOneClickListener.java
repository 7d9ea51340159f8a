/*
 * Option one of FirstPageMainActivity: opens PermissionPage, possibly behind an interstitial.
 */
package helpers;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.PermissionPage;
import com.cynozo.livevideocall.FirstPageMainActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens PermissionPage through SplashLaunchActivity.startWithAd.
 */
public class FirstPageOptionOneClickListener implements View.OnClickListener {
    public final FirstPageMainActivity activity;

    public FirstPageOptionOneClickListener(FirstPageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // PermissionPage is started with plain startActivity inside startWithAd, not for a result,
        // so no result returns here.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, PermissionPage.class));
    }
}
