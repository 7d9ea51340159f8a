/*
 * Click listener that ends the calling screen by finishing its activity. It does no camera or
 * audio cleanup itself.
 */
package app.promo;

import android.view.View;

import com.cynozo.livevideocall.CallingScreenActivity;

public class EndCallClickListener implements View.OnClickListener {
    public final CallingScreenActivity callingActivity;

    public EndCallClickListener(CallingScreenActivity activity) {
        this.callingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        callingActivity.finish();
    }
}
