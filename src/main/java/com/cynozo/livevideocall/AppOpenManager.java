package com.cynozo.livevideocall;

import app.promo.AdLoadCallbackHandler;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import internal.AdRequestBuilder;
import internal.AdRequestData;
import interstitial.AdLoader;

/**
 * Counts the started activities; when the app comes back to the foreground it loads a
 * full-screen ad, which AdLoadCallbackHandler shows once it has loaded. A screen that stops only
 * to be recreated (a configuration change) does not send the app to the background.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static final String AD_UNIT_ID = "YOUR_APP_OPEN_AD_UNIT_ID";

    public final Application application;
    public int startedActivities;
    public boolean inBackground;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (inBackground) {
            inBackground = false;
            AdLoader.load(application, AD_UNIT_ID, new AdRequestData(new AdRequestBuilder()), new AdLoadCallbackHandler(null));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
