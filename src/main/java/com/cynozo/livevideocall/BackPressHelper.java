package com.cynozo.livevideocall;

import app.promo.AdIntentLauncher;
import app.promo.EmptyAdDismissCallback;

/**
 * Back-press hook of the home screen: shows the interstitial when one is loaded.
 */
public class BackPressHelper {
    public static void onBackPressed() {
        if (SplashLaunchActivity.interstitialAd != null && SplashLaunchActivity.interstitialAd.delegate.isLoaded()) {
            // A launcher without an intent only requests the next ad when this one closes.
            SplashLaunchActivity.interstitialAd.delegate.setAdListener(new AdIntentLauncher(null, null));
            SplashLaunchActivity.interstitialAd.delegate.show(new EmptyAdDismissCallback());
        }
    }
}
