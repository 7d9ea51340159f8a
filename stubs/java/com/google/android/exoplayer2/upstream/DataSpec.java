package com.google.android.exoplayer2.upstream;

/** Stand-in for the data spec of a load request: a plain object. */
public class DataSpec {
}
