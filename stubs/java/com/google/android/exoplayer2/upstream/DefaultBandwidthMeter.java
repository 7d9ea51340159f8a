package com.google.android.exoplayer2.upstream;

/** Stand-in for the bandwidth meter: measures nothing. */
public class DefaultBandwidthMeter {
}
