/*
 * Handles the result of an interstitial ad load for the splash screen. On success it attaches a
 * full-screen content callback and asks the loaded ad's remote object to show itself against the
 * stored activity. On failure it only logs the error.
 */
package app.promo;

import android.os.RemoteException;
import android.util.Log;

import com.cynozo.livevideocall.SplashLaunchActivity;

import ads.AdLoadError;
import interstitial.AdLoader;
import internal.InterstitialAdImpl;
import remote.RemoteCallbackWrapper;

public class AdLoadCallbackHandler extends AdLoader.AdLoaderCallback {
    public final SplashLaunchActivity splashActivity;

    public AdLoadCallbackHandler(SplashLaunchActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void onAdLoaded(AdLoader loader) {
        // The cast assumes every loader delivered here is an InterstitialAdImpl, and any other
        // AdLoader subtype would throw ClassCastException.
        InterstitialAdImpl interstitialAd = (InterstitialAdImpl) loader;

        interstitialAd.contentCallbackHolder.setCallback(new FullScreenAdCallback(this));

        if (splashActivity == null) {
            Log.w("Ads", "The activity for show is null, will proceed with show using the context provided when loading the ad.");
        }

        // The RemoteException is caught and logged, so a failed remote show call ends quietly and
        // nothing is retried.
        try {
            interstitialAd.remoteAd.show(new RemoteCallbackWrapper(splashActivity), interstitialAd.contentCallbackHolder);
        } catch (RemoteException e) {
            Log.e("Ads", "#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        Log.e("AdmobBeta", new StringBuilder("Error- ").append(error.toString()).toString());
    }
}
