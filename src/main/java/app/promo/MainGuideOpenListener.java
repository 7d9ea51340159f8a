/*
 * Launches the guide list page from the main screen through the static
 * SplashLaunchActivity.startWithAd helper, so whatever that helper does before starting the
 * activity applies here too.
 */
package app.promo;

import android.content.Intent;
import android.view.View;

import com.cynozo.livevideocall.AppGuideListPageActivity;
import com.cynozo.livevideocall.AppScreenMainActivity;
import com.cynozo.livevideocall.SplashLaunchActivity;

/**
 * Listener in the main activity.
 * Opens the guide page when clicked.
 */
public class MainGuideOpenListener implements View.OnClickListener {

    /**
     * Set once in the constructor, it both builds the explicit Intent and is handed to startWithAd
     * as the caller.
     */
    public final AppScreenMainActivity mainActivity;

    public MainGuideOpenListener(AppScreenMainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainActivity, AppGuideListPageActivity.class);
        SplashLaunchActivity.startWithAd(mainActivity, intent);
    }
}
