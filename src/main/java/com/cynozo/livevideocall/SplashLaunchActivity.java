/*
 * Launcher screen that also serves as the app-wide store of ad state. onCreate loads the promo
 * strings into static fields, starts the ads SDK and an app-open ad, wires the start control and
 * the splash image, and posts the view switch. It offers a retry dialog when there is no network.
 * The static helpers are called from other screens: prepareAds fills the two interstitial fields,
 * and startWithAd reads them to decide whether an ad comes before the next screen. Banner and
 * native ads are loaded fresh on each call.
 */
package com.cynozo.livevideocall;

import app.promo.AdIntentLauncher;
import app.promo.AdLoadCallbackHandler;
import app.promo.AdShowTimer;
import app.promo.AnimatedImageClickListener;
import app.promo.DialogDismissListener;
import app.promo.DismissFinishListener;
import app.promo.DismissRestartListener;
import app.promo.InterstitialReloadListener;
import app.promo.NoOpInitListener;
import app.promo.ProgressDismissTimer;
import app.promo.RandomBannerLoader;
import app.promo.RateAppClickListener;
import app.promo.SplashFbAdsClickListener;
import app.promo.SwitchViewRunnable;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Arrays;
import java.util.List;

import ads.AdManager;
import ads.BaseAdCallback;
import internal.AdRequestBuilder;
import internal.AdRequestData;
import interstitial.AdLoader;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher: shows its loading view, then its content with the start control. Also holds the ads
 * state and the four ads helpers that every screen calls.
 */
public class SplashLaunchActivity extends AppCompatActivity {
    /**
     * Ad unit and placement ids passed straight to the SDK constructors below.
     */
    public static final String INTERSTITIAL_AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String BANNER_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static final String NATIVE_AD_UNIT_ID = "YOUR_NATIVE_AD_UNIT_ID";
    public static final String FACEBOOK_PLACEMENT_ID = "YOUR_FACEBOOK_PLACEMENT_ID";

    /**
     * Null until prepareAds runs; startWithAd and BackPressHelper check for null before use.
     */
    public static AdManager interstitialAd;
    public static InterstitialAd facebookInterstitial;
    /**
     * Kept in a static field alongside the Facebook interstitial it listens to.
     */
    public static InterstitialReloadListener facebookInterstitialListener;
    /**
     * Replaced by each showProgressDialog call; the static field lets code outside this activity
     * reach the dialog shown last.
     */
    public static ProgressDialog progressDialog;
    /**
     * Filled in onCreate and read later from other screens, so they hold values only once the
     * splash has run in this process.
     */
    public static List<String> bannerImages;
    public static String qurekaAdUrl;

    public View loadingView;
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_launch);
        // Resource strings are loaded before any ad code runs, so promo images and the promo URL
        // exist when an ad fails.
        bannerImages = Arrays.asList(getResources().getStringArray(R.array.banner_images));
        qurekaAdUrl = getString(R.string.qureka_ad_url);

        MobileAds.initialize(this, new NoOpInitListener(this));
        // The app-open ad is requested with the same request shape AppOpenManager uses on return
        // to the foreground.
        AdLoader.load(this, AppOpenManager.AD_UNIT_ID, newAdRequest(), new AdLoadCallbackHandler(this));

        loadingView = findViewById(R.id.loading_view);
        contentView = findViewById(R.id.content_view);
        findViewById(R.id.start_button).setOnClickListener(new SplashFbAdsClickListener(this));
        ImageView splashImage = findViewById(R.id.splash_image);
        splashImage.setOnClickListener(new AnimatedImageClickListener(this, splashImage,
                AnimationUtils.loadAnimation(this, R.anim.slide_up)));
        // The no-argument Handler posts to the main thread's looper; after 2000 ms
        // SwitchViewRunnable receives this activity.
        new Handler().postDelayed(new SwitchViewRunnable(this), 2000);

        // Checked once per creation; the dialog's retry button calls recreate, which runs this
        // whole onCreate again.
        if (!CallingScreenActivity.isNetworkAvailable(this)) {
            Dialog dialog = newDialog(R.layout.dialog_no_network);
            dialog.findViewById(R.id.retry_button).setOnClickListener(new DismissRestartListener(this, dialog));
            dialog.findViewById(R.id.exit_dialog_button).setOnClickListener(new DismissFinishListener(this, dialog));
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = newDialog(R.layout.dialog_exit);
        dialog.findViewById(R.id.exit_dialog_button).setOnClickListener(new DismissFinishListener(this, dialog));
        dialog.findViewById(R.id.rate_button).setOnClickListener(new RateAppClickListener(this, dialog));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * The dialogs are not cancelable, so back and outside touches leave them open, and only their
     * buttons close them.
     */
    public Dialog newDialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Retry of the no-network dialog: starts the splash over.
     */
    public static void onDialogAccepted(SplashLaunchActivity activity) {
        activity.recreate();
    }

    public static AdRequestData newAdRequest() {
        return new AdRequestData(new AdRequestBuilder());
    }

    /**
     * Loads both interstitials, so that startWithAd can show one.
     */
    public static void prepareAds(Activity activity) {
        interstitialAd = new AdManager(activity, INTERSTITIAL_AD_UNIT_ID);
        interstitialAd.delegate.loadAd(newAdRequest());
        facebookInterstitialListener = new InterstitialReloadListener();
        facebookInterstitial = new InterstitialAd(activity, FACEBOOK_PLACEMENT_ID);
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(facebookInterstitialListener).build());
    }

    /**
     * Loads a banner into container; shimmer shows while it loads, no fill hides both, and the
     * close image hides the banner.
     */
    public static void showBannerAd(Activity activity, final RelativeLayout container, final RelativeLayout shimmer,
                                    final ImageView close) {
        // The shimmer shows at once; container visibility is left to the layout until the load
        // result arrives.
        shimmer.setVisibility(View.VISIBLE);
        // Closing hides the banner and its close image but leaves the loaded ad object alone.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                container.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
            }
        });
        AdManager banner = new AdManager(activity, BANNER_AD_UNIT_ID);
        banner.delegate.setAdListener(new BaseAdCallback() {
            @Override
            public void onAdLoaded() {
                shimmer.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                shimmer.setVisibility(View.GONE);
                container.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
            }
        });
        banner.delegate.loadAd(newAdRequest());
    }

    /**
     * Loads a native ad into adView; without one, RandomBannerLoader shows a random promo image.
     */
    public static void showNativeAd(Activity activity, ShimmerFrameLayout shimmer, FrameLayout adView,
                                    ImageView promoImage, RelativeLayout container, RelativeLayout shimmerContainer) {
        // Unlike the banner, the container shows before loading; RandomBannerLoader gets the promo
        // image and ad frame for both outcomes.
        shimmerContainer.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        AdManager nativeAd = new AdManager(activity, NATIVE_AD_UNIT_ID);
        nativeAd.delegate.setAdListener(new RandomBannerLoader(activity, promoImage, adView));
        nativeAd.delegate.loadAd(newAdRequest());
    }

    /**
     * Starts intent after a loaded interstitial, or at once when none is loaded.
     */
    public static void startWithAd(Activity activity, Intent intent) {
        // The AdMob interstitial takes priority when both are loaded. The intent is then handed to
        // AdIntentLauncher instead of being started here.
        if (interstitialAd != null && interstitialAd.delegate.isLoaded()) {
            showProgressDialog(activity);
            interstitialAd.delegate.setAdListener(new AdIntentLauncher(intent, activity));
            new ProgressDismissTimer(1000, 500).start();
        } else if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            showProgressDialog(activity);
            new AdShowTimer(1000, 500).start();
            activity.startActivity(intent);
        } else {
            // For example, when prepareAds was never called, both fields are null and the screen
            // opens with no dialog.
            activity.startActivity(intent);
        }
    }

    /**
     * A new non-cancelable dialog is created on each call, so back cannot dismiss it.
     */
    public static void showProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Ad...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
