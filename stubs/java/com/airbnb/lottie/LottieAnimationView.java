package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the vector animation view: an ImageView that only records the loop and play calls. */
public class LottieAnimationView extends ImageView {
    public boolean looping, playing;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets whether the animation loops. */
    public void loop(boolean loop) {
        looping = loop;
    }

    /** Starts the animation. */
    public void playAnimation() {
        playing = true;
    }
}
