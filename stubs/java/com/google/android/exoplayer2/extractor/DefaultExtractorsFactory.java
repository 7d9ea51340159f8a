package com.google.android.exoplayer2.extractor;

/** Stand-in for the default extractors factory: a plain object. */
public class DefaultExtractorsFactory {
}
