/*
 * Home menu screen: fills a native ad card through SplashLaunchActivity and binds seven views,
 * five images and two animated GIFs, to click listener objects. Each listener receives this
 * activity. Back press calls BackPressHelper and then finishes.
 */
package com.cynozo.livevideocall;

import app.promo.FirstPageMainClickListener;
import helpers.FirstPageOptionOneClickListener;
import helpers.FirstPageOptionTwoClickListener;
import app.promo.FirstPageDeveloperClickListener;
import helpers.FirstPageOptionThreeClickListener;
import helpers.FirstPageOptionFourClickListener;
import helpers.FirstPageOptionFiveClickListener;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

public class FirstPageMainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_page_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // showNativeAd receives the shimmer placeholder and the containers for the loaded ad, all
        // looked up from this screen's layout.
        SplashLaunchActivity.showNativeAd(this,
                (ShimmerFrameLayout) findViewById(R.id.shimmer_card),
                (FrameLayout) findViewById(R.id.native_ad_view_card),
                (ImageView) findViewById(R.id.nativeAdUseFirst),
                (RelativeLayout) findViewById(R.id.native_ad_container_card),
                (RelativeLayout) findViewById(R.id.shimmer_container_card));

        ImageView guideImageButton = findViewById(R.id.guide_button);
        guideImageButton.setOnClickListener(new FirstPageMainClickListener(this));

        ImageView settingImageButton = findViewById(R.id.setting_button);
        settingImageButton.setOnClickListener(new FirstPageOptionOneClickListener(this));

        ImageView aboutUsImageButton = findViewById(R.id.about_us_button);
        aboutUsImageButton.setOnClickListener(new FirstPageOptionTwoClickListener(this));

        ImageView exitImageButton = findViewById(R.id.exit_button);
        exitImageButton.setOnClickListener(new FirstPageDeveloperClickListener(this));

        ImageView startCallImageButton = findViewById(R.id.start_call_button);
        startCallImageButton.setOnClickListener(new FirstPageOptionThreeClickListener(this));

        // The two GIF views take clicks like the image buttons, each with its own listener.
        GifImageView makeAFakeCallImageButton = findViewById(R.id.cavegirl_2);
        GifImageView makeVideoCallImageButton = findViewById(R.id.cavegirl_3);
        makeAFakeCallImageButton.setOnClickListener(new FirstPageOptionFourClickListener(this));
        makeVideoCallImageButton.setOnClickListener(new FirstPageOptionFiveClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // BackPressHelper runs first, and finish follows whatever it does.
        BackPressHelper.onBackPressed();
        finish();
    }
}
