package com.google.android.exoplayer2;

/** Stand-in for the player's playback parameters: a plain object. */
public class PlaybackParameters {
}
