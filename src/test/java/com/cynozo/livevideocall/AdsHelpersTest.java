/*
 * Drives the ads paths of MainAppActivity, AppGuideListPageActivity and FirstPageMainActivity
 * under Robolectric. Test fill on AdManager and on the Facebook InterstitialAd chooses between the
 * no-ad branch and the ad-shown branch. Most tests build SplashLaunchActivity through menu()
 * first, then read its static progressDialog, interstitialAd and facebookInterstitial fields, so
 * those statics carry state from one activity to the next and from one test to the next.
 */
package com.cynozo.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import ads.AdManager;
import app.promo.AdLoadCallbackHandler;
import app.promo.FullScreenAdCallback;
import com.facebook.ads.InterstitialAd;
import internal.InterstitialAdImpl;

/** Jobs 2 and 6: the four ads helpers on MainAppActivity, the app-open ad and BackPressHelper. */
@RunWith(RobolectricTestRunner.class)
public class AdsHelpersTest {
    @Before
    public void noDialog() {
        // A dialog left over from an earlier test would make the null and isShowing checks below
        // read stale state.
        SplashLaunchActivity.progressDialog = null;
    }

    @After
    public void noFill() {
        // Both fill switches are static, so a test that turns one on must not leave it on for the
        // next test.
        AdManager.setTestFill(false);
        InterstitialAd.setTestFill(false);
    }

    /**
     * Sets up SplashLaunchActivity first, then returns a fully set-up MainAppActivity; the ad
     * assertions afterwards read state through SplashLaunchActivity's static fields.
     */
    private static MainAppActivity menu() {
        Robolectric.buildActivity(SplashLaunchActivity.class).setup();
        return Robolectric.buildActivity(MainAppActivity.class).setup().get();
    }

    /**
     * Returns VISIBLE, INVISIBLE or GONE for the view with that id in the activity's layout.
     */
    private static int shown(MainAppActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * With no fill, the banner and its shimmer are gone and the promo card replaces the native ad
     * card. A tap on the promo card fires an ACTION_VIEW intent, and a tap on main_app starts
     * AppScreenMainActivity at once without a progress dialog.
     */
    @Test
    public void noFillHidesBannerShowsPromoAndStartsAtOnce() {
        MainAppActivity menu = menu();
        assertEquals(View.GONE, shown(menu, R.id.banner_container));
        assertEquals(View.GONE, shown(menu, R.id.banner_shimmer_container));
        assertEquals(View.VISIBLE, shown(menu, R.id.nativeAdUseFirst));
        assertEquals(View.GONE, shown(menu, R.id.native_ad_view_card));
        menu.findViewById(R.id.nativeAdUseFirst).performClick();
        Intent promo = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("https://promo.example/play", promo.getDataString());

        menu.findViewById(R.id.main_app).performClick();
        assertNull(SplashLaunchActivity.progressDialog);
        assertEquals(AppScreenMainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With AdManager fill, the banner is shown and its close control hides it. A tap on main_app
     * shows the dialog and starts nothing until the looper passes the delayed step.
     */
    @Test
    public void fillShowsDialogThenAdThenScreenAndClosesBanner() {
        AdManager.setTestFill(true);
        MainAppActivity menu = menu();
        assertEquals(View.VISIBLE, shown(menu, R.id.banner_container));
        assertEquals(View.GONE, shown(menu, R.id.banner_shimmer_container));
        menu.findViewById(R.id.AdsCloseBanner).performClick();
        assertEquals(View.GONE, shown(menu, R.id.banner_container));

        menu.findViewById(R.id.main_app).performClick();
        assertTrue(SplashLaunchActivity.progressDialog.isShowing());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Advancing 1100 ms runs the task posted by the click, which dismisses the dialog and
        // shows the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(SplashLaunchActivity.progressDialog.isShowing());
        assertEquals(AppScreenMainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The screen starts only when the ad closes; the next ad was requested and filled.
        assertTrue(SplashLaunchActivity.interstitialAd.delegate.isLoaded());
    }

    /**
     * Unlike the AdManager path, the Facebook path starts AppScreenMainActivity straight away
     * while the dialog is still showing.
     */
    @Test
    public void facebookFillShowsDialogThenItsAd() {
        InterstitialAd.setTestFill(true);
        MainAppActivity menu = menu();
        menu.findViewById(R.id.main_app).performClick();
        assertTrue(SplashLaunchActivity.progressDialog.isShowing());
        assertEquals(AppScreenMainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Fill is turned off before the delayed show, so the reload that follows the show finds no
        // ad; the final isAdLoaded check relies on this.
        InterstitialAd.setTestFill(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(SplashLaunchActivity.progressDialog.isShowing());
        // Shown, then InterstitialReloadListener asked for the next one (no fill now).
        assertFalse(SplashLaunchActivity.facebookInterstitial.isAdLoaded());
    }

    /**
     * Rotating the screen and going to the background log nothing under the Ads tag; only coming
     * back to the foreground logs one entry. The second half loads an ad by hand and checks that
     * the load handler attaches a FullScreenAdCallback, after which the ad no longer reports
     * loaded.
     */
    @Test
    public void appOpenAdRequestedWhenBackInForegroundAndShown() {
        AdManager.setTestFill(true);
        ActivityController<AppGuideListPageActivity> page = Robolectric.buildActivity(AppGuideListPageActivity.class).setup();
        Configuration turned = new Configuration(page.get().getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A configuration change recreates the activity; the empty log afterwards shows that this
        // is not counted as a return to the foreground.
        page.configurationChange(turned);
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        page.pause().stop();
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
        page.restart().resume();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());

        InterstitialAdImpl ad = new InterstitialAdImpl(RuntimeEnvironment.getApplication(), "unit");
        ad.loaded = true;
        new AdLoadCallbackHandler(null).onAdLoaded(ad);
        assertTrue(ad.contentCallbackHolder.callback instanceof FullScreenAdCallback);
        assertFalse(ad.isLoaded());
    }

    @Test
    public void backPressHelperShowsLoadedInterstitial() {
        // Loads an interstitial through the menu, then turns fill off so the reload after showing
        // cannot fill again. The back press therefore both shows the ad and leaves none loaded,
        // and the activity finishes.
        AdManager.setTestFill(true);
        menu();
        assertTrue(SplashLaunchActivity.interstitialAd.delegate.isLoaded());
        AdManager.setTestFill(false);
        FirstPageMainActivity home = Robolectric.buildActivity(FirstPageMainActivity.class).setup().get();
        home.onBackPressed();
        assertFalse(SplashLaunchActivity.interstitialAd.delegate.isLoaded());
        assertTrue(home.isFinishing());
    }
}
