package ui;

import android.view.View;

/** Stand-in for the support view helper's posting calls: post on the view's own queue (post: at its next animation frame). */
public class ViewPoster {
    public static void post(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static void postDelayed(View view, Runnable action, long delayMillis) {
        view.postDelayed(action, delayMillis);
    }
}
