package app.listeners;

import android.app.Activity;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.PermissionPage;

import app.permission.DialerHelper;

public class RequestPermissionsListener implements View.OnClickListener {
    public final PermissionPage page;

    public RequestPermissionsListener(PermissionPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        boolean permission_granted = true;
        // Stops at the first permission not granted; only a result of 0 counts as granted.
        for (String permission : DialerHelper.permissions) {
            permission_granted = H.a_2.a(this.page.context, permission) == 0;
            if (!permission_granted) {
                break;
            }
        }
        if (!permission_granted) {
            G.c_2.a((Activity) this.page.context, DialerHelper.permissions, 101);
        }
        // Status refreshes right away, before any permission result returns.
        this.page.refreshMediaStatus();
    }
}
