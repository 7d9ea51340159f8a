package com.onesignal;

import android.content.Context;

/** Stand-in for the push service SDK's setup calls: keeps what was set; sends and receives nothing. */
public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static LOG_LEVEL logLevel, visualLevel;
    public static Context context;
    public static String appId;

    /** Sets the log level and the on-screen log level. */
    public static void setLogLevel(LOG_LEVEL log, LOG_LEVEL visual) {
        logLevel = log;
        visualLevel = visual;
    }

    public static void initWithContext(Context c) {
        context = c;
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
