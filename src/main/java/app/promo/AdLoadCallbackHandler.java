package app.promo;

import android.os.RemoteException;
import android.util.Log;

import com.cynozo.livevideocall.SplashLaunchActivity;

import ads.AdLoadError;
import ads.AdShowCallback;
import interstitial.AdLoader;
import internal.InterstitialAdImpl;
import logging.LogUtil;
import remote.RemoteCallbackWrapper;
import text.StringHelper;

public class AdLoadCallbackHandler extends AdLoader.AdLoaderCallback {
    public final SplashLaunchActivity splashActivity;

    public AdLoadCallbackHandler(SplashLaunchActivity activity) {
        this.splashActivity = activity;
    }

    @Override
    public void onAdLoaded(AdLoader loader) {
        final FullScreenAdCallback fullScreenCallback = new FullScreenAdCallback(this);
        // The cast assumes an InterstitialAdImpl; any other loader type throws ClassCastException.
        InterstitialAdImpl interstitialAd = (InterstitialAdImpl) loader;

        AdShowCallback contentCallback = fullScreenCallback;
        // The content callback is set before showing so show events reach FullScreenAdCallback.
        interstitialAd.contentCallbackHolder.setCallback(contentCallback);

        // A null activity is only logged; the show still goes ahead.
        if (splashActivity == null) {
            LogUtil.warn("The activity for show is null, will proceed with show using the context provided when loading the ad.");
        }

        try {
            // A RemoteException from the remote show is logged, not rethrown.
            interstitialAd.remoteAd.show(new RemoteCallbackWrapper(splashActivity), interstitialAd.contentCallbackHolder);
        } catch (RemoteException e) {
            LogUtil.error("#007 Could not call remote method.", e);
        }
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        Log.e("AdmobBeta", StringHelper.builderOf("Error- ").append(error.toString()).toString());
    }
}
