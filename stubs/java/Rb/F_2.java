package Rb;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media player: plays nothing. Its internal player {@link #b} keeps the
 * listeners and reports its state changes to them (1 idle, 2 buffering, 3 ready, 4 ended).
 */
public class F_2 {
    /** The internal player. */
    public final Internal b = new Internal();
    /** Event handler, on the creating thread's looper (the main looper when there is none). */
    public Handler c;
    /** Analytics listener. */
    public Sb.a_2 j = new Sb.a_2();
    /** Output surface; {@link #l} says whether the player owns it. */
    public Surface k;
    public boolean l;
    /** Current media source. */
    public jc.j_2 o;
    /** Current text output. */
    public List<Object> p = new ArrayList<>();
    public float volume = 1f;

    public F_2(g_2 renderersFactory, uc.d_2 trackSelector, e_2 loadControl, Object drmSessionManager) {
        Looper looper = Looper.myLooper();
        c = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** Drops the outer player's own resources: none here. */
    public void b() {
    }

    /** Thread check before a player call: nothing to check here. */
    public void k() {
    }

    /** The internal player: keeps its state and listeners and reports every change. */
    public static class Internal {
        public int state = 1;
        public boolean playWhenReady;
        public final List<z_2.b_2> listeners = new ArrayList<>();

        /** Prepares the source: the player is buffering from now on. */
        public void a(jc.j_2 source, boolean resetPosition, boolean resetState) {
            state = 2;
            report();
        }

        public void b(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
            report();
        }

        public void a(z_2.b_2 listener) {
            listeners.add(listener);
        }

        /** Releases the player: no more listeners, back to idle. */
        public void a() {
            listeners.clear();
            state = 1;
        }

        private void report() {
            for (z_2.b_2 listener : new ArrayList<>(listeners)) {
                listener.a(playWhenReady, state);
            }
        }
    }
}
