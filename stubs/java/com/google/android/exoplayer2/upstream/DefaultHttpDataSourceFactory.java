package com.google.android.exoplayer2.upstream;

/** Stand-in for the HTTP data source factory: makes no data sources. */
public class DefaultHttpDataSourceFactory {
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
