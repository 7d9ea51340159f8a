package com.google.android.exoplayer2.analytics;

/** Stand-in for the player's analytics collector: collects nothing. */
public class AnalyticsCollector {
    public void resetForNewMediaSource() {
    }
}
