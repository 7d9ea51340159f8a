package app.promo;

import com.cynozo.livevideocall.ConnectActivity;

import compat.PermissionHelper;

public class PermissionRequestRunnable implements Runnable {
    public final ConnectActivity connectActivity;

    public PermissionRequestRunnable(ConnectActivity activity) {
        this.connectActivity = activity;
    }

    @Override
    public void run() {
        // 102 is the request code returned in the activity's permission result callback.
        PermissionHelper.requestPermissions(connectActivity, ConnectActivity.permissions, 102);
    }
}
