/*
 * Advice screen that inflates its layout and then attaches eight listener objects, one per button,
 * each constructed with this activity. The order of the eight calls does not matter. All of them
 * need the layout set first, and each id must exist in it, or findViewById returns null and the
 * call throws.
 */
package com.cynozo.livevideocall;

import app.promo.AdviceCloseListener;
import app.promo.AdviceGuideClickListener;
import app.promo.AdviceGuideHelpListener;
import app.promo.AdviceGuideMenuListener;
import app.promo.AdviceGuideNavListener;
import app.promo.AdviceGuideOpenListener;
import app.promo.AdviceGuideStartListener;
import app.promo.AdviceGuideTapListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Advice screen: seven guide entries, each opening the guide page, and a close button.
 */
public class AppVideoCallAdviceActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_video_call_advice);
        findViewById(R.id.advice_guide_button).setOnClickListener(new AdviceGuideClickListener(this));
        findViewById(R.id.advice_help_button).setOnClickListener(new AdviceGuideHelpListener(this));
        findViewById(R.id.advice_menu_button).setOnClickListener(new AdviceGuideMenuListener(this));
        findViewById(R.id.advice_nav_button).setOnClickListener(new AdviceGuideNavListener(this));
        findViewById(R.id.advice_open_button).setOnClickListener(new AdviceGuideOpenListener(this));
        findViewById(R.id.advice_start_button).setOnClickListener(new AdviceGuideStartListener(this));
        findViewById(R.id.advice_tap_button).setOnClickListener(new AdviceGuideTapListener(this));
        // The close button has its own listener type, so what closing does is decided in
        // AdviceCloseListener, not here.
        findViewById(R.id.advice_close_button).setOnClickListener(new AdviceCloseListener(this));
    }
}
