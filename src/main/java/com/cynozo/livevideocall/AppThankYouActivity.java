/*
 * Thank-you screen: the layout is inflated first, so the close button's id resolves;
 * ThankYouCloseListener gets this activity.
 */
package com.cynozo.livevideocall;

import app.promo.ThankYouCloseListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Thank-you screen with a close button.
 */
public class AppThankYouActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_thank_you);
        findViewById(R.id.thank_you_close_button).setOnClickListener(new ThankYouCloseListener(this));
    }
}
