/*
 * Click handler on the permission page that checks each entry of DialerHelper.permissions. If any
 * is missing it requests the whole array with code 101, then refreshes the page's media status
 * either way.
 */
package app.listeners;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.PermissionPage;

import app.permission.DialerHelper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class RequestPermissionsListener implements View.OnClickListener {
    public final PermissionPage page;

    public RequestPermissionsListener(PermissionPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Starts true, so an empty permissions array counts as granted and no request is made.
        boolean permission_granted = true;
        // Stops at the first permission not granted.
        for (String permission : DialerHelper.permissions) {
            permission_granted = ContextCompat.checkSelfPermission(this.page.context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!permission_granted) {
                break;
            }
        }
        if (!permission_granted) {
            ActivityCompat.requestPermissions((Activity) this.page.context, DialerHelper.permissions, 101);
        }
        // The request is asynchronous, so this refresh runs before the user answers and reflects
        // the state at click time.
        this.page.refreshMediaStatus();
    }
}
