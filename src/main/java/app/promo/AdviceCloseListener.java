/*
 * Click listener that closes the advice screen by finishing the activity it was given, so Android
 * returns to the previous activity in the task.
 */
package app.promo;

import android.view.View;

import com.cynozo.livevideocall.AppVideoCallAdviceActivity;

public class AdviceCloseListener implements View.OnClickListener {
    public final AppVideoCallAdviceActivity adviceActivity;

    public AdviceCloseListener(AppVideoCallAdviceActivity activity) {
        this.adviceActivity = activity;
    }

    @Override
    public void onClick(View v) {
        adviceActivity.finish();
    }
}
