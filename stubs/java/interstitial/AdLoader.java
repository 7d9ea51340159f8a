package interstitial;

import android.content.Context;

import ads.AdLoadError;
import ads.AdManager;
import internal.AdRequestData;
import internal.InterstitialAdImpl;

/**
 * Stand-in for an ad network's full-screen ad loader (ad services are not rebuilt here): a load
 * answers "no fill" unless a test made AdManager fill.
 */
public abstract class AdLoader {
    public static void load(Context context, String adUnitId, AdRequestData request, AdLoaderCallback callback) {
        if (AdManager.fills()) {
            InterstitialAdImpl ad = new InterstitialAdImpl(context, adUnitId);
            ad.loaded = true;
            callback.onAdLoaded(ad);
        } else {
            callback.onAdFailedToLoad(new AdLoadError(3, "No fill."));
        }
    }

    public abstract static class AdLoaderCallback {
        public void onAdLoaded(AdLoader loader) {
        }

        public void onAdFailedToLoad(AdLoadError error) {
        }
    }
}
