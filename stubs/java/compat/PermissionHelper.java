package compat;

import android.app.Activity;

/** Stand-in for the support permission request helper: hands on to Activity.requestPermissions. */
public class PermissionHelper {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
