/*
 * Click listener on the main screen that opens Main2Activity. The launch goes through
 * SplashLaunchActivity.startWithAd instead of a direct startActivity call.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppScreenMainActivity;
import com.cynozo.livevideocall.FackVideoCall.Activity.Main2Activity;
import com.cynozo.livevideocall.SplashLaunchActivity;

public class MainVideoCallClickListener implements View.OnClickListener {
    public final AppScreenMainActivity mainActivity;

    public MainVideoCallClickListener(AppScreenMainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The explicit Intent targets Main2Activity, with the stored main activity as its context
        // and as the caller.
        Intent intent = new Intent(mainActivity, Main2Activity.class);
        SplashLaunchActivity.startWithAd(mainActivity, intent);
    }
}
