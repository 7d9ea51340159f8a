/*
 * Drives the splash launcher under Robolectric through three paths: a tap on its image, the dialog
 * shown when there is no active network, and the dialog raised by Back. Each test builds its own
 * activity with setup(). It then reads the newest dialog from ShadowDialog and clicks its buttons
 * by view id, so the checks rely on the launcher showing a fresh dialog for each trigger.
 */
package com.cynozo.livevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.animation.TranslateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 1: the launcher's image, its no-network dialog and its Back dialog. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void imageTapPlaysSlideAnimation() {
        SplashLaunchActivity splash = Robolectric.buildActivity(SplashLaunchActivity.class).setup().get();
        splash.findViewById(R.id.splash_image).performClick();
        // Only the animation's type is checked, not its offsets or duration.
        assertTrue(splash.findViewById(R.id.splash_image).getAnimation() instanceof TranslateAnimation);
    }

    @Test
    public void noNetworkDialogRetryRecreatesAndExitFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the launcher show its no-network dialog during setup, which
        // the next lines read.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashLaunchActivity> controller = Robolectric.buildActivity(SplashLaunchActivity.class).setup();
        SplashLaunchActivity first = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.retry_button).performClick();
        assertFalse(dialog.isShowing());
        // Retry posts the recreation to the main looper. Idling runs that work, so the controller
        // then holds a new instance and the first one is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, controller.get());
        assertTrue(first.isDestroyed());

        // The network is still null, so the recreated activity shows a dialog of its own rather
        // than reusing the old one.
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        again.findViewById(R.id.exit_dialog_button).performClick();
        assertFalse(again.isShowing());
        // Exit is checked on the recreated instance, reached through the controller, not on first.
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void backDialogCancelRateExit() {
        SplashLaunchActivity splash = Robolectric.buildActivity(SplashLaunchActivity.class).setup().get();
        splash.onBackPressed();
        // Each Back press opens a new dialog, so the latest one is fetched again after every
        // press.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // Cancel only dismisses the dialog and leaves the activity running, which lets the next
        // Back press reuse the same instance.
        assertFalse(splash.isFinishing());

        splash.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate_button).performClick();
        assertFalse(dialog.isShowing());
        // Rate dismisses the dialog without finishing the activity and starts a view intent for
        // the app's store page; getNextStartedActivity takes it off the shadow's queue.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cynozo.livevideocall", store.getDataString());

        splash.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit_dialog_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }
}
