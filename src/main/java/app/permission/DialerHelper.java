/*
 * Static helpers that check whether the app holds the default dialer role and the other access it
 * needs, and that open the system screens to request that role. hasAllRequiredAccess runs its
 * checks in a fixed order and returns false at the first gap: notification policy access, then the
 * dialer role, then the listed runtime permissions, then a notification listener when no
 * change-dialer screen resolves, and finally overlay permission. isDialerPackageAvailable decides
 * which of these branches apply. The request method casts its context to Activity, so callers must
 * pass one, and the outcome arrives through onActivityResult with the given request code.
 */
package app.permission;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.ComponentName;
import android.os.Build;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.util.Log;

import util.LogUtil;

public class DialerHelper {

    /**
     * Runtime permissions that hasAllRequiredAccess checks as a group on API 23 and up; every one
     * must be granted for the check to pass.
     */
    public static String[] permissions = new String[]{
            android.Manifest.permission.READ_PHONE_STATE,
            android.Manifest.permission.CALL_PHONE,
            android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean isDefaultDialer(Context context){
        // Below API 23 the role is not queried here, so the app is treated as the default dialer.
        if(Build.VERSION.SDK_INT >= 23) {
            final TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            // Comparing from the package-name side means a null default dialer package simply
            // gives false.
            return context.getPackageName().equals(telecomManager.getDefaultDialerPackage());
        }
        return true;
    }

    public static boolean hasAllRequiredAccess(Context context){

        NotificationManager mNotificationManager = null;
        // Notification policy access is the first gate; without it none of the later checks run.
        if(android.os.Build.VERSION.SDK_INT >= 23) {
            mNotificationManager = (NotificationManager) context.getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (!mNotificationManager.isNotificationPolicyAccessGranted()) {
                return false;
            }
        }

        // Where a change-dialer screen exists, the app must already be the default dialer;
        // otherwise control falls through to the permission check.
        if(DialerHelper.isDialerPackageAvailable(context, context.getPackageName()) && !DialerHelper.isDefaultDialer(context)){
            return false;
        }else {
            // Reached both when the app is the default dialer and when no change-dialer screen
            // exists; both cases still need every listed permission.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                boolean hasRequiredPermission = SettingsHelper.hasPermissions(context, permissions);
                if (!hasRequiredPermission)
                    return false;
                else {
                    Log.e("AAA", "HAS_READ_PHONE_STATE");
                }
            }
        }

        // Without a way to become the default dialer, an enabled notification listener from this
        // package is required instead.
        if(!DialerHelper.isDialerPackageAvailable(context, context.getPackageName())) {
            boolean hasNotification = SettingsHelper.hasNotificationListener(context);
            if (!hasNotification)
                return false;
            else {
                Log.e("AAA", "HAS_NOTIFICATION");
            }
        }

        // Overlay permission is needed on every path and is checked last.
        boolean hasOverlayPermission = SettingsHelper.hasOverlayPermission(context);
        if (!hasOverlayPermission)
            return false;
        else {
            Log.e("AAA", "HAS_SCREEN_OVERLAY");
        }
        return true;
    }

    /**
     * On API 29 and up, a package other than this app sends the user to the default-apps settings
     * screen, while this app's own package asks RoleManager for the dialer role directly. Below 29
     * it sends the change-dialer intent naming packageName, and only when some activity resolves
     * it, so nothing starts on devices without that screen.
     */
    public static void requestDefaultDialer(Context context, String packageName, int requestCode) {
        if(android.os.Build.VERSION.SDK_INT >= 29) {
            if(!context.getPackageName().equalsIgnoreCase(packageName)){
                try {
                    ((Activity) context).startActivityForResult(new Intent(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)), requestCode);
                }catch (Exception e){
                    // A failure to open the settings screen is only logged, and no result is
                    // delivered.
                    LogUtil.log(context, "Can't Off");
                }
            } else {
                if(android.os.Build.VERSION.SDK_INT >= 29) {
                    ((Activity) context).startActivityForResult(((RoleManager)context.getSystemService(Context.ROLE_SERVICE))
                            .createRequestRoleIntent(RoleManager.ROLE_DIALER), requestCode);
                }
            }
        } else {
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName);

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * From API 29 the role request is taken as always available. Below that, the result is true
     * only when an activity handles the change-dialer intent for packageName, the same resolve
     * test that requestDefaultDialer uses.
     */
    public static boolean isDialerPackageAvailable(Context context, String packageName) {
        if(Build.VERSION.SDK_INT >= 29) {
            return true;
        } else {
            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, packageName);

            ComponentName result = intent.resolveActivity(context.getPackageManager());
            return null != result;
        }
    }

}
