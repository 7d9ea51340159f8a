package com.google.android.exoplayer2;

/** Stand-in for the player error: a source error's cause is an IOException. */
public class ExoPlaybackException extends Exception {
    public static final int TYPE_SOURCE = 0;

    public final int type;

    public ExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }
}
