/*
 * Dialog dismiss handler that asks Main2Activity for the READ_CONTACTS runtime permission with
 * request code 111, so the answer comes back to that activity's permission result callback.
 */
package app.listeners;

import android.annotation.TargetApi;
import android.content.DialogInterface;

import com.cynozo.livevideocall.FackVideoCall.Activity.Main2Activity;

public class PermissionRequestListener implements DialogInterface.OnDismissListener {
    public final Main2Activity activity;

    public PermissionRequestListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    @TargetApi(23)
    public void onDismiss(DialogInterface arg0) {
        this.activity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 111);
    }
}
