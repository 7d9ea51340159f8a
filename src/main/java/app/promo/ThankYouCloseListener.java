/*
 * Click listener that closes the thank-you screen by finishing its activity, so Android returns to
 * the previous activity in the task.
 */
package app.promo;

import android.view.View;

import com.cynozo.livevideocall.AppThankYouActivity;

public class ThankYouCloseListener implements View.OnClickListener {
    public final AppThankYouActivity thankYouActivity;

    public ThankYouCloseListener(AppThankYouActivity activity) {
        this.thankYouActivity = activity;
    }

    @Override
    public void onClick(View v) {
        thankYouActivity.finish();
    }
}
