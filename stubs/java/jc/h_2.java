package jc;

import android.net.Uri;

/** Stand-in for the progressive media source: keeps the uri it was made for. */
public class h_2 extends a_2 {
    public final Uri uri;

    public h_2(Uri uri, wc.k_2 dataSourceFactory, Wb.c_2 extractorsFactory, Object eventHandler,
            Object eventListener) {
        this.uri = uri;
    }
}
