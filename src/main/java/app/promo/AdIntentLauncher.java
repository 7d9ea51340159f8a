package app.promo;

import android.content.Context;
import android.content.Intent;

import com.cynozo.livevideocall.SplashLaunchActivity;

import ads.AdManager;
import ads.BaseAdCallback;
import internal.AdRequestBuilder;
import internal.AdRequestData;

/**
 * Ad listener that, when the ad is closed, requests a new ad
 * and then starts the given Intent if there is one.
 */
public final class AdIntentLauncher extends BaseAdCallback {

    public final Intent intent;
    public final Context context;

    public AdIntentLauncher(Intent intent, Context context) {
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        // Prepare ad request parameters
        String testDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB";
        // Each close requests a fresh ad, with the test device ID added to the request.
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        adRequestBuilder.addTestDevice(testDeviceId);
        AdRequestData adRequest = new AdRequestData(adRequestBuilder);

        // Request ad loading
        AdManager manager = SplashLaunchActivity.interstitialAd;
        // interstitialAd is static and must be set before any ad closes, or this throws before the
        // intent starts.
        manager.delegate.loadAd(adRequest);

        // Start the passed Intent if available
        if (intent != null) {
            // A null intent means only the reload happens.
            context.startActivity(intent);
        }
    }
}
