/*
 * Click listener on the advice screen that opens the guide list page. The launch goes through
 * SplashLaunchActivity.startWithAd rather than a direct startActivity call.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppGuideListPageActivity;
import com.cynozo.livevideocall.AppVideoCallAdviceActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

public class AdviceGuideHelpListener implements View.OnClickListener {
    public final AppVideoCallAdviceActivity adviceActivity;

    public AdviceGuideHelpListener(AppVideoCallAdviceActivity activity) {
        this.adviceActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The stored advice activity serves as the Intent's context and is also passed on as the
        // launching caller.
        Intent intent = new Intent(adviceActivity, AppGuideListPageActivity.class);
        SplashLaunchActivity.startWithAd(adviceActivity, intent);
    }
}
