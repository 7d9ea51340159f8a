package com.google.android.gms.ads;

import android.content.Context;

import initialization.InitListener;
import initialization.InitStatus;

/** Stand-in for the ad SDK's start call: nothing to start; tells the listener at once. */
public class MobileAds {
    public static void initialize(Context context, InitListener listener) {
        listener.onInitialized(new InitStatus());
    }
}
