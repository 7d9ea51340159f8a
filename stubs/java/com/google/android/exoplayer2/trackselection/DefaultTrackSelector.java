package com.google.android.exoplayer2.trackselection;

/** Stand-in for the player's track selector: selects nothing. */
public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
