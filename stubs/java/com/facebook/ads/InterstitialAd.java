package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the second ad network's interstitial (ad services are not rebuilt here). A load
 * answers "no fill" unless a test's own call to setTestFill(true) made it fill; showing draws
 * nothing, so a shown ad reports that it was displayed and dismissed at once.
 */
public class InterstitialAd implements Ad {
    private static boolean testFill;

    public InterstitialAdListener listener;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        loaded = testFill;
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError(1001, "No fill"));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onInterstitialDismissed(this);
        return true;
    }

    public static class LoadAdConfig {
        public InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
