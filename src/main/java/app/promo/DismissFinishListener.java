/*
 * Click listener for a splash-screen dialog button that dismisses the dialog and then finishes the
 * splash activity.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

import com.cynozo.livevideocall.SplashLaunchActivity;

public class DismissFinishListener implements View.OnClickListener {
    public final SplashLaunchActivity splashActivity;
    public final Dialog dialog;

    public DismissFinishListener(SplashLaunchActivity activity, Dialog dialog) {
        this.splashActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so its window does not outlive the activity that
        // owns it.
        dialog.dismiss();
        splashActivity.finish();
    }
}
