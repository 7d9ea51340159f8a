package jc;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the media source base: keeps the analytics listeners attached to the source. */
public abstract class a_2 implements j_2 {
    /** Event dispatcher of this source. */
    public final Events b = new Events();

    /** Detaches the listener from this source. */
    public void a(Sb.a_2 listener) {
        b.listeners.remove(listener);
    }

    /** The source's event dispatcher: keeps the listeners attached. */
    public static class Events {
        public final List<Sb.a_2> listeners = new ArrayList<>();

        /** Attaches the listener; the handler is where its events would run. */
        public void a(Handler handler, Sb.a_2 listener) {
            listeners.add(listener);
        }
    }
}
