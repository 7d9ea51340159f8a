/*
 * Click handler that, on API 23 and up and only while DialerHelper.isDefaultDialer is false for
 * the page context, calls DialerHelper.requestDefaultDialer with the page's package name and
 * request code 134.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.PermissionPage;

import app.permission.DialerHelper;

public class SystemSettingsPermissionListener implements View.OnClickListener {
    public final PermissionPage page;

    public SystemSettingsPermissionListener(PermissionPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= 23 && !DialerHelper.isDefaultDialer(this.page.context)) {
            DialerHelper.requestDefaultDialer(this.page.context, this.page.getPackageName(), 134);
        }
    }
}
