/*
 * Click listener on the main screen that opens the guide list page. It hands the Intent to
 * SplashLaunchActivity.startWithAd rather than calling startActivity directly.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppGuideListPageActivity;
import com.cynozo.livevideocall.AppScreenMainActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

public class MainGuideClickListener implements View.OnClickListener {
    public final AppScreenMainActivity mainActivity;

    public MainGuideClickListener(AppScreenMainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The main activity supplies the Intent's context and is also the caller passed on to
        // startWithAd.
        Intent intent = new Intent(mainActivity, AppGuideListPageActivity.class);
        SplashLaunchActivity.startWithAd(mainActivity, intent);
    }
}
