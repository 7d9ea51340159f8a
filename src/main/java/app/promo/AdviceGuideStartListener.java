/*
 * Click listener on the advice screen that starts the guide list page. The launch is delegated to
 * the static SplashLaunchActivity.startWithAd.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppGuideListPageActivity;
import com.cynozo.livevideocall.AppVideoCallAdviceActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

public class AdviceGuideStartListener implements View.OnClickListener {
    public final AppVideoCallAdviceActivity adviceActivity;

    public AdviceGuideStartListener(AppVideoCallAdviceActivity activity) {
        this.adviceActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The advice activity builds the explicit Intent and is also handed on as the caller, so
        // the guide page opens from that screen.
        Intent intent = new Intent(adviceActivity, AppGuideListPageActivity.class);
        SplashLaunchActivity.startWithAd(adviceActivity, intent);
    }
}
