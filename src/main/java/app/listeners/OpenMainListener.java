/*
 * Click handler in Main2Activity that opens MainActivity through SplashLaunchActivity.startWithAd
 * rather than calling startActivity directly; Main2Activity is not finished here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.FackVideoCall.Activity.Main2Activity;
import com.cynozo.livevideocall.FackVideoCall.Activity.MainActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

public class OpenMainListener implements View.OnClickListener {
    public final Main2Activity activity;

    public OpenMainListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        SplashLaunchActivity.startWithAd(this.activity, new Intent(this.activity, MainActivity.class));
    }
}
