/*
 * Main menu screen: after prepareAds it shows a banner ad and a native ad card supplied by
 * SplashLaunchActivity, then binds three image buttons to listener objects that receive this
 * activity. Back press finishes the screen.
 */
package com.cynozo.livevideocall;

import app.promo.MainAppScreenClickListener;
import app.promo.MainAppGuideClickListener;
import helpers.MainAppOptionClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.appcompat.app.AppCompatActivity;

public class MainAppActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_app);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhat));
        }

        // Runs before both show calls, in the order prepare, banner, native.
        SplashLaunchActivity.prepareAds(this);

        // The banner call gets its container, its shimmer placeholder and the AdsCloseBanner
        // image.
        SplashLaunchActivity.showBannerAd(this,
                (RelativeLayout) findViewById(R.id.banner_container),
                (RelativeLayout) findViewById(R.id.banner_shimmer_container),
                (ImageView) findViewById(R.id.AdsCloseBanner));

        SplashLaunchActivity.showNativeAd(this,
                (ShimmerFrameLayout) findViewById(R.id.shimmer_card),
                (FrameLayout) findViewById(R.id.native_ad_view_card),
                (ImageView) findViewById(R.id.nativeAdUseFirst),
                (RelativeLayout) findViewById(R.id.native_ad_container_card),
                (RelativeLayout) findViewById(R.id.shimmer_container_card));



        ImageView mainAppScreenImageButton = findViewById(R.id.main_app);
        mainAppScreenImageButton.setOnClickListener(new MainAppScreenClickListener(this));

        ImageView mainAppGuideImageButton = findViewById(R.id.app_guide_button);
        mainAppGuideImageButton.setOnClickListener(new MainAppGuideClickListener(this));

        // Like the other two buttons, this listener receives the activity itself.
        ImageView mainAppOptionImageButton = findViewById(R.id.main_app_option_button);
        mainAppOptionImageButton.setOnClickListener(new MainAppOptionClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Finish the activity when the back button is pressed
        finish();
    }
}
