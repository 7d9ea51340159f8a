/*
 * Shows an ad screen. It prepares ads and fills a native ad card through SplashLaunchActivity,
 * asks for camera and storage permissions, and opens PermissionPage for a result when DialerHelper
 * reports missing access. Back press does not leave directly; it shows an exit popup near the
 * bottom of the screen, and both popup buttons get this activity and the popup.
 */
package com.cynozo.livevideocall;

import app.promo.FbAdsHomeClickListener;
import app.promo.FbAdsExitClickListener;
import app.promo.FbAdsDismissClickListener;

import app.permission.DialerHelper;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cynozo.livevideocall.FackVideoCall.Activity.PermissionPage;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class FBAdsActivity extends AppCompatActivity {

    public RelativeLayout adContainer;

    /**
     * Converts dp to pixels with the system display density and truncates. Density 2.75 with 10 dp
     * gives 27.
     */
    public static int dpToPx(double dp) {
        double density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (density * dp);
    }

    /**
     * Its public View-taking signature fits an XML onClick handler. It opens the address held in
     * SplashLaunchActivity.qurekaAdUrl with a view intent.
     */
    public void QurekaAds(View view) {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(SplashLaunchActivity.qurekaAdUrl)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_d_s);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        SplashLaunchActivity.prepareAds(this);

        SplashLaunchActivity.showNativeAd(this,
                (ShimmerFrameLayout) findViewById(R.id.shimmer_card),
                (FrameLayout) findViewById(R.id.native_ad_view_card),
                (ImageView) findViewById(R.id.nativeAdUseFirst),
                (RelativeLayout) findViewById(R.id.native_ad_container_card),
                (RelativeLayout) findViewById(R.id.shimmer_container_card));


        // Asks if any of the three is missing. Runtime requests exist only from API 23, so older
        // devices skip the request.
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"}, 0);
            }
        }

        // The result arrives under request code 10; this class does not override onActivityResult.
        if (!DialerHelper.hasAllRequiredAccess(this)) {
            Intent intent = new Intent(this, PermissionPage.class);
            startActivityForResult(intent, 10);
        }

        RelativeLayout background = findViewById(R.id.background);

        // onBackPressed anchors the exit popup to this container and uses its height.
        adContainer = findViewById(R.id.native_ad_container);
        ImageView homeButton = findViewById(R.id.Home);
        homeButton.setOnClickListener(new FbAdsHomeClickListener(this));
    }

    @Override
    public void onBackPressed() {
        View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.patch_no_popup_layout, null);
        ImageView exit_Btn = inflate.findViewById(R.id.exit_Btn);
        ImageView ok_Btn = inflate.findViewById(R.id.ok_Btn);
        // -2 is WRAP_CONTENT for both sizes. Focusable lets the popup take key and back presses,
        // and touches outside do not dismiss it.
        final PopupWindow exit_popup = new PopupWindow(inflate, -2, -2);
        exit_popup.setFocusable(true);
        exit_popup.setOutsideTouchable(false);
        exit_popup.setAnimationStyle(R.style.popupAnim);
        // Gravity 80 is Gravity.BOTTOM. x is 0 and y is the container height, so a 300 px
        // container places the popup 300 px up from the bottom.
        exit_popup.showAtLocation(adContainer, 80, dpToPx(0.0d), this.adContainer.getHeight() + dpToPx(0.0d));
        exit_Btn.setOnClickListener(new FbAdsExitClickListener(this, exit_popup));
        ok_Btn.setOnClickListener(new FbAdsDismissClickListener(this, exit_popup));
    }
}
