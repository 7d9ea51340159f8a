/*
 * Click handler for the OK button of FBAdsActivity's back popup; it acts only on the popup it was
 * built with.
 */
package app.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.cynozo.livevideocall.FBAdsActivity;

/**
 * OK button of FBAdsActivity's back popup: only closes the popup.
 */
public class FbAdsDismissClickListener implements View.OnClickListener {
    public final FBAdsActivity activity;
    public final PopupWindow popup;

    public FbAdsDismissClickListener(FBAdsActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // Only the popup is dismissed; the activity stays open and in front.
        popup.dismiss();
    }
}
