/*
 * Click handler that checks notification listener access through SettingsHelper and requests it
 * with code 20 only when it is missing; nothing happens when access is already granted.
 */
package app.listeners;

import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.PermissionPage;

import app.permission.SettingsHelper;

public class OverlayPermissionListener implements View.OnClickListener {
    public final PermissionPage page;

    public OverlayPermissionListener(PermissionPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (!SettingsHelper.hasNotificationListener(this.page.context)) {
            SettingsHelper.requestNotificationListener(this.page.context, 20);
        }
    }
}
