package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/** Stand-in for the progressive media source: keeps the uri it was made for. */
public class ExtractorMediaSource extends BaseMediaSource {
    public final Uri uri;

    public ExtractorMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory,
            DefaultExtractorsFactory extractorsFactory, Object eventHandler, Object eventListener) {
        this.uri = uri;
    }
}
