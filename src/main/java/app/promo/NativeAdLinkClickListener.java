package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Tap on the promo image that RandomBannerLoader shows in place of a native ad: opens the promo
 * page at SplashLaunchActivity.qurekaAdUrl.
 */
public class NativeAdLinkClickListener implements View.OnClickListener {
    public final RandomBannerLoader loader;
    public final int index;

    public NativeAdLinkClickListener(RandomBannerLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        loader.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashLaunchActivity.qurekaAdUrl)));
    }
}
