package androidx.core.app;

import android.app.Activity;

/** Stand-in for the support activity helper's permission calls: hand on to the Activity API. */
public class ActivityCompat {
    /** Whether a rationale should be shown before asking for the permission. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Asks for the permissions; the answer comes to onRequestPermissionsResult with requestCode. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
