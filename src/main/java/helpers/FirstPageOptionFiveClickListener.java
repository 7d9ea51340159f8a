/*
 * Option five of FirstPageMainActivity opens the promo URL in whatever app handles ACTION_VIEW,
 * with no interstitial first.
 */
package helpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cynozo.livevideocall.FirstPageMainActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens the promo page at SplashLaunchActivity.qurekaAdUrl.
 */
public class FirstPageOptionFiveClickListener implements View.OnClickListener {
    public final FirstPageMainActivity activity;

    public FirstPageOptionFiveClickListener(FirstPageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The URL is read from the static field at click time, so it must have been set by
        // SplashLaunchActivity.onCreate earlier in the process.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashLaunchActivity.qurekaAdUrl)));
    }
}
