package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/** Stand-in for the adaptive track selection: only its factory is made. */
public class AdaptiveTrackSelection {

    /** Factory of adaptive track selections. */
    public static class Factory {
        public Factory(DefaultBandwidthMeter bandwidthMeter) {
        }
    }
}
