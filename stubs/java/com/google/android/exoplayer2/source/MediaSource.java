package com.google.android.exoplayer2.source;

/** Stand-in for the media source interface. */
public interface MediaSource {
}
