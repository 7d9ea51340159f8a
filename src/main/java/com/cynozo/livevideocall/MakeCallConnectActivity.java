/*
 * Call-connecting screen: shows a banner ad from SplashLaunchActivity, binds a finish control and
 * a connect button to listeners that receive this activity, and starts a ripple animation at once.
 * Back press finishes the screen.
 */
package com.cynozo.livevideocall;

import app.promo.MakeCallFinishClickListener;
import app.promo.MakeCallConnectClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.skyfishjy.library.RippleBackground;

import androidx.appcompat.app.AppCompatActivity;

public class MakeCallConnectActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // Finish the activity when the back button is pressed
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_call_connect);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorDefault));
        }

        // Ads are prepared before the banner is requested.
        SplashLaunchActivity.prepareAds(this);

        SplashLaunchActivity.showBannerAd(this,
                (RelativeLayout) findViewById(R.id.banner_container),
                (RelativeLayout) findViewById(R.id.banner_shimmer_container),
                (ImageView) findViewById(R.id.AdsCloseBanner));

        // The whole RelativeLayout is the finish control, so a tap anywhere inside it counts.
        RelativeLayout makeCallFinishButton = findViewById(R.id.calling_finish_button_layout);
        makeCallFinishButton.setOnClickListener(new MakeCallFinishClickListener(this));

        ImageView makeCallConnectButton = findViewById(R.id.connect_calling);
        makeCallConnectButton.setOnClickListener(new MakeCallConnectClickListener(this));

        RippleBackground calling_animation_connection = findViewById(R.id.imgDShare);
        // The ripple starts as soon as the screen is created, with no user action needed.
        calling_animation_connection.startRippleAnimation();
    }
}
