package com.google.android.exoplayer2;

/** Stand-in for the player's load control: a plain object. */
public class DefaultLoadControl {
}
