/*
 * Click listener on the advice screen that opens the guide list page. It does not start the
 * activity itself but delegates to SplashLaunchActivity.startWithAd.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppGuideListPageActivity;
import com.cynozo.livevideocall.AppVideoCallAdviceActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

public class AdviceGuideNavListener implements View.OnClickListener {
    public final AppVideoCallAdviceActivity adviceActivity;

    public AdviceGuideNavListener(AppVideoCallAdviceActivity activity) {
        this.adviceActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The advice activity supplies the Intent's context and is passed as the caller for the
        // delegated launch.
        Intent intent = new Intent(adviceActivity, AppGuideListPageActivity.class);
        SplashLaunchActivity.startWithAd(adviceActivity, intent);
    }
}
