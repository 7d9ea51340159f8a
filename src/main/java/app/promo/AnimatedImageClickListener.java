/*
 * Click listener that replays one fixed animation on one fixed image view each time the clicked
 * view is tapped. The image and the clicked view need not be the same.
 */
package app.promo;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.cynozo.livevideocall.SplashLaunchActivity;

public class AnimatedImageClickListener implements View.OnClickListener {
    public final ImageView imageView;
    public final Animation slideUpAnimation;

    /**
     * The splash activity argument is accepted but not stored, so only the image and the animation
     * are kept.
     */
    public AnimatedImageClickListener(SplashLaunchActivity activity, ImageView imageView, Animation slideUpAnimation) {
        this.imageView = imageView;
        this.slideUpAnimation = slideUpAnimation;
    }

    @Override
    public void onClick(View v) {
        imageView.startAnimation(slideUpAnimation);
    }
}
