/*
 * Click handler on the permission page. On API 23 and up it checks notification policy (Do Not
 * Disturb) access, and if that is not granted it opens the system settings screen for it.
 */
package app.listeners;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.PermissionPage;

public class NotificationPolicyListener implements View.OnClickListener {
    public final PermissionPage page;

    public NotificationPolicyListener(PermissionPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            NotificationManager notificationManager = (NotificationManager) this.page.context.getApplicationContext().getSystemService("notification");
            // The page context is cast to Activity for startActivityForResult, so it must be one;
            // the result comes back to that activity under code 135.
            if (Build.VERSION.SDK_INT >= 23 && !notificationManager.isNotificationPolicyAccessGranted()) {
                ((Activity) this.page.context).startActivityForResult(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"), 135);
            }
        }
    }
}
