/*
 * Close control of MakeCallConnectActivity: a click finishes that activity, with no ad shown, so
 * the previous screen in the task comes back.
 */
package app.promo;

import android.view.View;

import com.cynozo.livevideocall.MakeCallConnectActivity;

public class MakeCallFinishClickListener implements View.OnClickListener {
    public final MakeCallConnectActivity activity;

    public MakeCallFinishClickListener(MakeCallConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
