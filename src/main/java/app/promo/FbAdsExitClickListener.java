package app.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.cynozo.livevideocall.FBAdsActivity;

/**
 * Exit button of FBAdsActivity's back popup: closes the popup and the whole app.
 */
public class FbAdsExitClickListener implements View.OnClickListener {
    public final FBAdsActivity activity;
    public final PopupWindow popup;

    public FbAdsExitClickListener(FBAdsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        activity.finishAffinity();
    }
}
