package logging;

import android.util.Log;

/** Stand-in for the ad library's logging helper: writes to android.util.Log. */
public class LogUtil {
    private static final String TAG = "Ads";

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
