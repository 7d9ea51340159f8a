/*
 * Runnable that requests ConnectActivity's static permission list with request code 102. The
 * user's answer comes back to that activity's onRequestPermissionsResult, tagged with that same
 * code.
 */
package app.promo;

import com.cynozo.livevideocall.ConnectActivity;

import androidx.core.app.ActivityCompat;

public class PermissionRequestRunnable implements Runnable {
    public final ConnectActivity connectActivity;

    public PermissionRequestRunnable(ConnectActivity activity) {
        this.connectActivity = activity;
    }

    @Override
    public void run() {
        ActivityCompat.requestPermissions(connectActivity, ConnectActivity.permissions, 102);
    }
}
