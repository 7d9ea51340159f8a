package com.google.android.exoplayer2.trackselection;

/** Stand-in for the player's track selection array: a plain object. */
public class TrackSelectionArray {
}
