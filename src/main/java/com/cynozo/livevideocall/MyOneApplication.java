package com.cynozo.livevideocall;

import app.promo.AppInitListener;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

/**
 * Runs once per process before any activity.
 */
public class MyOneApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Order kept: push log levels, then context, then app id, then the ad SDK, then the
        // app-open manager.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");
        MobileAds.initialize(this, new AppInitListener(this));

        new AppOpenManager(this);
    }
}
