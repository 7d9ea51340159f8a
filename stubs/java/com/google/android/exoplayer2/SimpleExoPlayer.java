package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media player: plays nothing. Its internal {@link #player} keeps the
 * listeners and reports its state changes to them (see the Player states).
 */
public class SimpleExoPlayer {
    /** The internal player. */
    public final ExoPlayerImpl player = new ExoPlayerImpl();
    /** Event handler, on the creating thread's looper (the main looper when there is none). */
    public Handler eventHandler;
    public AnalyticsCollector analyticsCollector = new AnalyticsCollector();
    /** Output surface; {@link #ownsSurface} says whether the player owns it. */
    public Surface surface;
    public boolean ownsSurface;
    public MediaSource mediaSource;
    public List<Object> currentCues = new ArrayList<>();
    public float volume = 1f;

    public SimpleExoPlayer(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
            DefaultLoadControl loadControl, Object drmSessionManager) {
        Looper looper = Looper.myLooper();
        eventHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** Drops the player's surface callbacks: none here. */
    public void removeSurfaceCallbacks() {
    }

    /** Thread check before a player call: nothing to check here. */
    public void verifyApplicationThread() {
    }
}
