/*
 * Click listener for a splash-screen dialog button that dismisses the dialog and then passes the
 * stored activity to SplashLaunchActivity.onDialogAccepted.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

import com.cynozo.livevideocall.SplashLaunchActivity;

public class DismissRestartListener implements View.OnClickListener {
    public final SplashLaunchActivity splashActivity;
    public final Dialog dialog;

    public DismissRestartListener(SplashLaunchActivity activity, Dialog dialog) {
        this.splashActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // onDialogAccepted is called statically, so the activity must be passed to it explicitly.
        SplashLaunchActivity.onDialogAccepted(splashActivity);
    }
}
