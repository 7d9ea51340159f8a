package com.google.android.exoplayer2;

import android.content.Context;

/** Stand-in for the player's renderers factory: holds nothing, as the player renders nothing. */
public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
