package com.google.android.exoplayer2;

/** Stand-in for the player's timeline: a plain object. */
public class Timeline {
}
