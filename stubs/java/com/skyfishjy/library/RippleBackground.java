package com.skyfishjy.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for the ripple animation layout: a RelativeLayout that records that the ripple started. */
public class RippleBackground extends RelativeLayout {
    public boolean rippling;

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the ripple. */
    public void startRippleAnimation() {
        rippling = true;
    }
}
