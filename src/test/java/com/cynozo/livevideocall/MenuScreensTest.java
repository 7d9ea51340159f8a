/*
 * Walks the app's screen graph from the splash launcher: the start button leads to the ad screen,
 * its Home target leads to the first page, and from there to each menu target and close button.
 * The helpers tap a view, read the started intent from the shadow activity, then build the named
 * target from that same intent. Each screen under test is therefore reached through the intent the
 * previous screen fired, not built alone. Promo targets carry no class and are compared with the
 * PROMO data string instead.
 */
package com.cynozo.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynozo.livevideocall.FackVideoCall.Activity.Main2Activity;
import com.cynozo.livevideocall.FackVideoCall.Activity.PermissionPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3, 4, 5: FBAdsActivity, FirstPageMainActivity and the menu screens, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {
    /**
     * Data string expected on every promo view intent, compared exactly.
     */
    private static final String PROMO = "https://promo.example/play";

    /** Taps view id of from and returns what it opened. */
    private static Intent tap(Activity from, int id) {
        // Clearing first means a click that starts nothing yields null, not an intent left over
        // from an earlier tap.
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(id).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> to) {
        Intent next = tap(from, id);
        // A tap that opened another class fails here with both names shown; a tap that started
        // nothing throws on the null intent instead.
        assertEquals(to.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the target's views are ready for the next tap.
        return Robolectric.buildActivity(to, next).setup().get();
    }

    private static FBAdsActivity fbAds() {
        SplashLaunchActivity splash = Robolectric.buildActivity(SplashLaunchActivity.class).setup().get();
        // Each call builds a new splash, so no two tests share activity state.
        return open(splash, R.id.start_button, FBAdsActivity.class);
    }

    @Test
    public void fbAdsHomeQurekaAndBackPopup() {
        FBAdsActivity ads = fbAds();
        open(ads, R.id.Home, FirstPageMainActivity.class);
        // The ad screen stays usable after Home was tapped, so its promo target is checked on the
        // same instance.
        assertEquals(PROMO, tap(ads, R.id.qureka_ads).getDataString());

        ads.onBackPressed();
        // Back on the ad screen shows a PopupWindow rather than a dialog, so it is read from the
        // application shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.ok_Btn).performClick();
        assertFalse(popup.isShowing());
        // OK only dismisses the popup; the second Back below opens a new popup, whose exit button
        // finishes the screen.
        assertFalse(ads.isFinishing());

        ads.onBackPressed();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.exit_Btn).performClick();
        assertFalse(popup.isShowing());
        assertTrue(ads.isFinishing());
    }

    @Test
    public void firstPageTargetsAndBack() {
        FirstPageMainActivity home = open(fbAds(), R.id.Home, FirstPageMainActivity.class);
        // Each row pairs a view id with the activity class its tap must start; the Integer cast
        // unboxes the id for tap.
        Object[][] table = {
                {R.id.guide_button, MainAppActivity.class},
                {R.id.setting_button, PermissionPage.class},
                {R.id.about_us_button, AppVideoCallAdviceActivity.class},
                {R.id.exit_button, AppThankYouActivity.class},
                {R.id.start_call_button, MakeCallConnectActivity.class},
                {R.id.cavegirl_2, Main2Activity.class},
        };
        for (Object[] row : table) {
            // tap clears earlier intents, so every row checks only its own click on the same home
            // instance.
            assertEquals(((Class<?>) row[1]).getName(), tap(home, (Integer) row[0]).getComponent().getClassName());
        }
        // This target starts a view intent with no component, so it is checked by action and data
        // instead of by class.
        Intent promo = tap(home, R.id.cavegirl_3);
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals(PROMO, promo.getDataString());

        home.onBackPressed();
        // Back on the first page finishes it directly, with no dialog or popup in between.
        assertTrue(home.isFinishing());
    }

    @Test
    public void menuScreensOpenTheirTargetsAndClose() {
        FirstPageMainActivity home = open(fbAds(), R.id.Home, FirstPageMainActivity.class);
        MainAppActivity menu = open(home, R.id.guide_button, MainAppActivity.class);
        // The guide list is built from menu's intent; its title must be on screen with exactly
        // this text.
        TextView title = open(menu, R.id.app_guide_button, AppGuideListPageActivity.class).findViewById(R.id.guide_title);
        assertTrue(title.isShown());
        assertEquals("How to make a video call", title.getText().toString());
        open(menu, R.id.main_app_option_button, AppVideoCallAdviceActivity.class);

        AppScreenMainActivity screen = open(menu, R.id.main_app, AppScreenMainActivity.class);
        // Only the started class is checked for the video-call button; that screen is not built.
        assertEquals(Main2Activity.class.getName(), tap(screen, R.id.screen_video_call_button).getComponent().getClassName());
        open(screen, R.id.screen_guide_button, AppGuideListPageActivity.class);
        open(screen, R.id.screen_guide_open_button, AppGuideListPageActivity.class);

        AppVideoCallAdviceActivity advice = open(home, R.id.about_us_button, AppVideoCallAdviceActivity.class);
        // All seven advice targets must lead to the same guide list page.
        for (int id : new int[] {R.id.advice_guide_button, R.id.advice_help_button, R.id.advice_menu_button,
                R.id.advice_nav_button, R.id.advice_open_button, R.id.advice_start_button, R.id.advice_tap_button}) {
            open(advice, id, AppGuideListPageActivity.class);
        }
        // Close buttons finish their own screen without starting another.
        advice.findViewById(R.id.advice_close_button).performClick();
        assertTrue(advice.isFinishing());

        AppThankYouActivity thanks = open(home, R.id.exit_button, AppThankYouActivity.class);
        assertTrue(((TextView) thanks.findViewById(R.id.thank_you_text)).isShown());
        thanks.findViewById(R.id.thank_you_close_button).performClick();
        assertTrue(thanks.isFinishing());
    }
}
