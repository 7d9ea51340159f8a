/*
 * Click handler that asks SettingsHelper.hasOverlayPermission for the page context. When that is
 * false it requests the permission with code 21; otherwise it only writes an error-level log line
 * tagged AAA.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.PermissionPage;

import app.permission.SettingsHelper;

public class ScreenOverlayPermissionListener implements View.OnClickListener {
    public final PermissionPage page;

    public ScreenOverlayPermissionListener(PermissionPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
        if (!SettingsHelper.hasOverlayPermission(this.page.context)) {
            SettingsHelper.requestOverlayPermission(this.page.context, 21);
        } else {
            Log.e("AAA", "HAS_SCREEN_OVERLAY");
        }
    }
}
