/*
 * Click listener on the advice screen that opens the guide list page. It passes the Intent to
 * SplashLaunchActivity.startWithAd instead of calling startActivity itself.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppGuideListPageActivity;
import com.cynozo.livevideocall.AppVideoCallAdviceActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

public class AdviceGuideClickListener implements View.OnClickListener {
    public final AppVideoCallAdviceActivity adviceActivity;

    public AdviceGuideClickListener(AppVideoCallAdviceActivity activity) {
        this.adviceActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The advice activity is both the Intent's context and the caller handed to startWithAd.
        Intent intent = new Intent(adviceActivity, AppGuideListPageActivity.class);
        SplashLaunchActivity.startWithAd(adviceActivity, intent);
    }
}
