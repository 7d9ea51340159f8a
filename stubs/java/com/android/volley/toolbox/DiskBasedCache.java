package com.android.volley.toolbox;

import java.io.File;

/** Stand-in for the request queue's disk cache: caches nothing. */
public class DiskBasedCache {
    public DiskBasedCache(File rootDirectory) {
    }
}
