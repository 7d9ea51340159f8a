/*
 * Follows the live-call path from the first page's start-call button: the ringing screen, the
 * connect screen that asks for permissions after a delay, and the call screen with its player,
 * camera and controls. Helpers click a view, take the intent from the shadow activity and build
 * the target from it. idle(ms) advances the main looper's clock to reach timed steps. The call
 * screen gets a Random whose nextInt returns a chosen value, which fixes the end-of-call draw.
 * Request-queue threads are counted before and after to show that the connect screen stops its
 * own.
 */
package com.cynozo.livevideocall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.time.Duration;
import java.util.Random;
import java.util.function.IntUnaryOperator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** The live video call from the home screen's start-call target: ringing, connect and call screens. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    /**
     * Returns the next started intent, or null if there is none. The queue is not cleared first,
     * so an earlier intent such as a permission request can come out here instead.
     */
    private static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static <T extends Activity> ActivityController<T> launch(Class<T> c, Intent i) {
        // Checks that the intent names c before building, so a wrong target fails here rather than
        // inside setup.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup();
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        return launch(c, i).get();
    }

    private static MakeCallConnectActivity ringing() {
        // Builds the first page directly rather than through the launcher, then opens the ringing
        // screen from its start-call intent.
        return open(MakeCallConnectActivity.class,
                click(Robolectric.buildActivity(FirstPageMainActivity.class).setup().get(), R.id.start_call_button));
    }

    private static ActivityController<ConnectActivity> connecting() {
        return launch(ConnectActivity.class, click(ringing(), R.id.connect_calling));
    }

    /**
     * idleFor runs every main-looper task due within ms on the paused clock, so timed posts are
     * reached without real waiting.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int id(ImageView v) {
        // Gives the resource id the image's drawable was created from, so button icons can be
        // compared as raw ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ringingScreenRipplesAndConnects() {
        MakeCallConnectActivity a = ringing();
        // The ripple view's rippling field is already true once setup has finished.
        assertTrue(((com.skyfishjy.library.RippleBackground) a.findViewById(R.id.imgDShare)).rippling);
        // No fill: the banner helper hides the shimmer and the banner.
        assertEquals(View.GONE, a.findViewById(R.id.banner_shimmer_container).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.banner_container).getVisibility());
        // The connect tap starts the next screen but leaves the ringing screen open; only the
        // finish layout closes it.
        assertEquals(ConnectActivity.class.getName(), click(a, R.id.connect_calling).getComponent().getClassName());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.calling_finish_button_layout).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void connectAsksAfterTwoSecondsAndGrantedOpensCall() throws InterruptedException {
        // Counted before building, so dispatcher threads still alive from earlier tests cancel out
        // of the difference.
        long threads = queueThreads();
        ActivityController<ConnectActivity> c = connecting();
        ConnectActivity a = c.get();
        // Setup must start five new dispatcher threads; they are joined after destroy to show they
        // end.
        assertEquals(5, queueThreads() - threads);
        assertTrue(a.loadingAnimation.looping && a.loadingAnimation.playing);
        idle(1500);
        assertNull(shadowOf(a).getLastRequestedPermission());
        // Nothing is requested at 1500 ms; the extra 500 ms reaches the two-second mark, where the
        // request is made.
        idle(500);
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(102, r.requestCode);
        assertArrayEquals(ConnectActivity.permissions, r.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        // The result callback is called by hand with 0, PERMISSION_GRANTED, for each of the three
        // permissions, after the shadow application grants them.
        a.onRequestPermissionsResult(102, r.requestedPermissions, new int[]{0, 0, 0});
        // The next started intent must name the call screen, which is then built to show that it
        // launches.
        open(CallingScreenActivity.class, shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
        // Destroying the connect screen must stop its dispatchers; each join waits up to one
        // second.
        c.pause().stop().destroy();
        a.cacheDispatcher.join(1000);
        for (Thread t : a.dispatchers) {
            t.join(1000);
        }
        // Once the joins return, the thread count must be back to its value before the test.
        assertEquals(threads, queueThreads());
    }

    @Test
    public void connectDeniedStays() {
        ConnectActivity a = connecting().get();
        idle(2000);
        // -1 is PERMISSION_DENIED for each of the three permissions.
        a.onRequestPermissionsResult(102, ConnectActivity.permissions, new int[]{-1, -1, -1});
        assertEquals("Required permissions denied.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity().getComponent()); // the request itself
        // After the request intent is taken off, the queue is empty, so a denial opens no call
        // screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    private static long queueThreads() {
        // Counts live threads of the two dispatcher classes across the whole JVM, so leftovers
        // from any test also show up.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof CacheDispatcher || t instanceof NetworkDispatcher).count();
    }

    /** A call screen whose end-of-call draw returns pick(bound). */
    private static ActivityController<CallingScreenActivity> call(IntUnaryOperator pick) {
        // The random field is replaced before setup() so that the draw made while the screen is
        // created goes through pick.
        ActivityController<CallingScreenActivity> c = Robolectric.buildActivity(CallingScreenActivity.class);
        c.get().random = new Random() {
            @Override
            public int nextInt(int bound) {
                // pick receives the bound: n -> 0 gives the lowest draw and n -> n - 1 the
                // highest.
                return pick.applyAsInt(bound);
            }
        };
        return c.setup();
    }

    @Test
    public void callScreenPlaysShowsCameraAndControls() {
        ActivityController<CallingScreenActivity> c = call(n -> 0);
        CallingScreenActivity a = c.get();
        SimpleExoPlayer player = a.exoPlayer;
        // The player must have the activity as a listener and must start playing as soon as it is
        // ready.
        assertTrue(player.player.listeners.contains(a));
        assertTrue(player.player.playWhenReady);
        String clip = ((ExtractorMediaSource) player.mediaSource).uri.toString();
        assertTrue(clip, clip.matches("https://media\\.example/clips/\\d+\\.mp4"));
        // Strips the path and extension to get the clip number; a clip ending in /57.mp4 gives 57,
        // which must lie in 1..120.
        int n = Integer.parseInt(clip.replaceAll(".*/|\\.mp4", ""));
        assertTrue(n >= 1 && n <= 120);
        // Camera id 1 is opened first, and its preview fills the first child of previewContainer.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera front = a.camera;
        assertTrue(shadowOf(front).isPreviewing());
        assertSame(front, ((app.promo.CameraPreview) a.previewContainer.getChildAt(0)).camera);

        // Each sound tap toggles the player volume between 0 and 10 and swaps the button's
        // drawable; the ids are compared raw.
        a.soundButton.performClick();
        assertEquals(0f, player.volume, 0);
        assertEquals(2131230975, id(a.soundButton));
        a.soundButton.performClick();
        assertEquals(10f, player.volume, 0);
        assertEquals(2131230976, id(a.soundButton));

        AudioManager am = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // The mic tap puts audio into in-call mode and mutes the microphone; a second tap unmutes
        // it.
        a.micButton.performClick();
        assertEquals(AudioManager.MODE_IN_CALL, am.getMode());
        assertTrue(am.isMicrophoneMute());
        assertEquals(2131230968, id(a.micButton));
        a.micButton.performClick();
        assertFalse(am.isMicrophoneMute());
        assertEquals(2131230969, id(a.micButton));

        // Switching releases the old camera before opening id 0 and previewing it; a second switch
        // goes back to id 1.
        a.cameraSwitchButton.performClick();
        assertTrue(shadowOf(front).isReleased());
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(a.camera).isPreviewing());
        a.cameraSwitchButton.performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        assertFalse(a.isFinishing());
        a.endCallButton.performClick();
        assertTrue(a.isFinishing());
        // Kept before destroy, since the camera held after the switches is the one that must be
        // released.
        Camera last = a.camera;
        c.pause().stop().destroy();
        assertTrue(shadowOf(last).isReleased());
        // Destroy removes every player listener and leaves the inner player in state 1,
        // ExoPlayer's idle state.
        assertTrue(player.player.listeners.isEmpty());
        assertEquals(1, player.player.state);
    }

    @Test
    public void callEndsByItselfAfter8To16sAndOnClipEnd() {
        // lo draws the lowest value and hi the highest, so their end-of-call delays mark the ends
        // of the range checked below.
        CallingScreenActivity lo = call(n -> 0).get(), hi = call(n -> n - 1).get();
        // Buffering (2) shows the progress bar and ready (3) hides it. After buffering again, idle
        // (1) with playWhenReady false hides it once more.
        hi.onPlayerStateChanged(true, 2);
        assertEquals(View.VISIBLE, hi.progressBar.getVisibility());
        hi.onPlayerStateChanged(true, 3);
        assertEquals(View.GONE, hi.progressBar.getVisibility());
        hi.onPlayerStateChanged(true, 2);
        hi.onPlayerStateChanged(false, 1);
        assertEquals(View.GONE, hi.progressBar.getVisibility());
        // Setup moves the clock a few ms, so check half a second around 8 s and 16 s.
        idle(7500);
        // Both screens share the main looper's clock, so idle advances lo and hi together: lo must
        // end between 7.5 and 8.5 s, and hi between 15.5 and 16.5 s.
        assertFalse(lo.isFinishing());
        idle(1000);
        assertTrue(lo.isFinishing());
        idle(7000);
        assertFalse(hi.isFinishing());
        idle(1000);
        assertTrue(hi.isFinishing());

        CallingScreenActivity b = call(n -> 0).get();
        // Ended (4) finishes the call at once, without waiting for the timer.
        b.onPlayerStateChanged(true, 4);
        assertTrue(b.isFinishing());
    }

    @Test
    public void playerErrorEndsCallOnlyOffline() {
        CallingScreenActivity a = call(n -> 0).get();
        a.onPlayerError(new ExoPlaybackException(0, new java.io.IOException()));
        // While the shadow still reports an active network, a player error leaves the call open.
        assertFalse(a.isFinishing());
        // With no active network, the same error shows a toast and ends the call.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.onPlayerError(new ExoPlaybackException(0, new java.io.IOException()));
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
