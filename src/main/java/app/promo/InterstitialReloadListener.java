package app.promo;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Only dismissal acts, reloading the next ad; every other callback is ignored.
 */
public final class InterstitialReloadListener implements InterstitialAdListener {

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Ad displayed callback (no action)
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        InterstitialAd interstitialAd = SplashLaunchActivity.facebookInterstitial;

        InterstitialAdListener listener = SplashLaunchActivity.facebookInterstitialListener;
        // Reloads the same static facebookInterstitial with facebookInterstitialListener attached
        // again.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Ad error callback (no action)
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ad loaded callback (no action)
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback (no action)
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logging callback (no action)
    }
}
