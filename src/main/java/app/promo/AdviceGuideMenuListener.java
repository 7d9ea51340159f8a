/*
 * Click listener on the advice screen that leads to the guide list page. It routes the launch
 * through the static SplashLaunchActivity.startWithAd helper.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppGuideListPageActivity;
import com.cynozo.livevideocall.AppVideoCallAdviceActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

public class AdviceGuideMenuListener implements View.OnClickListener {
    public final AppVideoCallAdviceActivity adviceActivity;

    public AdviceGuideMenuListener(AppVideoCallAdviceActivity activity) {
        this.adviceActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same advice activity builds the Intent and is handed to startWithAd, so the guide
        // page starts from that screen.
        Intent intent = new Intent(adviceActivity, AppGuideListPageActivity.class);
        SplashLaunchActivity.startWithAd(adviceActivity, intent);
    }
}
