package com.google.android.exoplayer2.source;

/** Stand-in for the player's track group array: a plain object. */
public class TrackGroupArray {
}
