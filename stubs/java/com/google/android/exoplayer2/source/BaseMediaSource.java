package com.google.android.exoplayer2.source;

import android.os.Handler;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the media source base: keeps the analytics listeners attached to the source. */
public abstract class BaseMediaSource implements MediaSource {
    public final EventDispatcher eventDispatcher = new EventDispatcher();

    public void removeEventListener(AnalyticsCollector listener) {
        eventDispatcher.listeners.remove(listener);
    }

    /** The source's event dispatcher: keeps the listeners attached. */
    public static class EventDispatcher {
        public final List<AnalyticsCollector> listeners = new ArrayList<>();

        /** Attaches the listener; the handler is where its events would run. */
        public void addEventListener(Handler handler, AnalyticsCollector listener) {
            listeners.add(listener);
        }
    }
}
