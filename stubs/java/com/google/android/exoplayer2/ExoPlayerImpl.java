package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the internal player: keeps its state and listeners and reports every change. */
public class ExoPlayerImpl {
    public int state = Player.STATE_IDLE;
    public boolean playWhenReady;
    public final List<Player.EventListener> listeners = new ArrayList<>();

    /** Prepares the source: the player is buffering from now on. */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        state = Player.STATE_BUFFERING;
        report();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        report();
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    /** Releases the player: no more listeners, back to idle. */
    public void release() {
        listeners.clear();
        state = Player.STATE_IDLE;
    }

    private void report() {
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
