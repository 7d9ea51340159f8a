package com.google.android.exoplayer2.util;

/** Stand-in for the state assertion helper. */
public class Assertions {
    /** Throws IllegalStateException when the expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
