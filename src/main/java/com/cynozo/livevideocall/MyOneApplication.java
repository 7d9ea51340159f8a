package com.cynozo.livevideocall;

import Ac.p_2;

import Ge.fc_2;

import app.promo.AppInitListener;

import android.app.Application;

/**
 * Runs once per process before any activity.
 */
public class MyOneApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Order kept: fc_2 levels, then context, then app id, then p_2, then the app-open manager.
        fc_2.a(fc_2.e_2.VERBOSE, fc_2.e_2.NONE);
        fc_2.e(this);
        fc_2.e("YOUR_ONESIGNAL_APP_ID");
        p_2.a(this, new AppInitListener(this));

        new AppOpenManager(this);
    }
}
