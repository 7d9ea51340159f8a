package Ge;

import android.content.Context;

/** Stand-in for the push service SDK's setup calls: keeps what was set; sends and receives nothing. */
public class fc_2 {
    /** Log levels. */
    public enum e_2 { NONE, VERBOSE }

    public static e_2 logLevel, visualLevel;
    public static Context context;
    public static String appId;

    /** Sets the log level and the on-screen log level. */
    public static void a(e_2 log, e_2 visual) {
        logLevel = log;
        visualLevel = visual;
    }

    /** Starts with the context. */
    public static void e(Context c) {
        context = c;
    }

    /** Sets the app id. */
    public static void e(String id) {
        appId = id;
    }
}
