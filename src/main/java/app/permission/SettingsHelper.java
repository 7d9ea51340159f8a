/*
 * Checks for runtime permissions and special access, together with the matching settings-screen
 * requests used by the dialer helpers. Each check reads current state from the platform on every
 * call and keeps nothing between calls. The request methods start a settings activity for result,
 * so the context must be an Activity, and the caller receives the outcome through onActivityResult
 * with its request code.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SettingsHelper {

    private static final String[] CALENDAR = new String[]{
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    private static final String[] CONTACTS = new String[]{
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    private static final String[] LOCATION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private static final String[] STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Collects every permission that is not granted and returns true only when none are. An empty
     * array gives true. Example: with CAMERA denied and all others granted, the list holds one
     * entry and the result is false.
     */
    public static boolean hasPermissions(Context context, String[] permissions){
        List<String> deniedPermissions = new ArrayList<>();
        for(String permission:permissions)
            if(ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                deniedPermissions.add(permission);
        if(deniedPermissions.isEmpty())
            return true;
        return false;
    }

    public static boolean hasOverlayPermission(Context context) {
        // Before API 23 this method does not query overlay access and returns true.
        if(Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }

    /**
     * Opens the overlay settings page for this app only, using a "package:" URI built from its own
     * package name.
     */
    public static void requestOverlayPermission(Context context, int requestCode) {
        ((Activity) context).startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse(new StringBuilder("package:").append(context.getPackageName()).toString())), requestCode);
    }

    /**
     * Checks if notification listener is granted or not
     *
     * @param context Context
     * @return true if a notification listener of this app is enabled, false otherwise
     */
    public static boolean hasNotificationListener(Context context) {
        final String packageName = context.getPackageName();
        // The secure setting holds enabled listener components as flattened component names
        // separated by colons, which the split below relies on.
        final String enabledNotificationListeners = Settings.Secure
                .getString(context.getContentResolver(),
                        "enabled_notification_listeners");
        // A null or empty value means no listener is enabled, so the result is false.
        if (!TextUtils.isEmpty(enabledNotificationListeners)) {
            final String[] listeners = enabledNotificationListeners.split(":");
            for (String listener : listeners) {
                final ComponentName componentName = ComponentName
                        .unflattenFromString(listener);
                // Entries that don't parse as a component are skipped rather than failing the
                // whole check.
                if (componentName != null) {
                    // Any listener component from this package counts, whichever service class it
                    // names.
                    if (TextUtils.equals(packageName,
                            componentName.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void requestNotificationListener(Context context, int requestCode) {
        // Opens the notification listener settings list by its action string. A missing settings
        // activity or a non-Activity context is swallowed, so the caller may receive no result at
        // all.
        try {
            ((Activity) context).startActivityForResult(
                    new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), requestCode);
        } catch (Exception ignored) {
        }
    }

}
