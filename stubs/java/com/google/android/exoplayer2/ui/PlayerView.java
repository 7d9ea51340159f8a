package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import Rb.F_2;

/** Stand-in for the media player view: a FrameLayout that keeps the player set on it. */
public class PlayerView extends FrameLayout {
    public F_2 player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(F_2 player) {
        this.player = player;
    }
}
