/*
 * Connect button of MakeCallConnectActivity, routed through the shared ad helper.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.ConnectActivity;
import com.cynozo.livevideocall.MakeCallConnectActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Opens ConnectActivity through SplashLaunchActivity.startWithAd.
 */
public class MakeCallConnectClickListener implements View.OnClickListener {
    public final MakeCallConnectActivity activity;

    public MakeCallConnectClickListener(MakeCallConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent is built here, but when it starts is left to startWithAd.
        SplashLaunchActivity.startWithAd(activity, new Intent(activity, ConnectActivity.class));
    }
}
