package app.promo;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cynozo.livevideocall.SplashLaunchActivity;

import java.util.Random;

import ads.BaseAdCallback;
import imageloading.ImageLoader;

/**
 * RandomBannerLoader loads a random promotional banner image from a list
 * after an ad fails to load and attaches a click listener to it.
 */
public final class RandomBannerLoader extends BaseAdCallback {

    public final Activity activity;
    public final ImageView imageView;
    public final FrameLayout layout;

    public RandomBannerLoader(Activity activity, ImageView imageView, FrameLayout layout) {
        // The activity is used for image loading; the image and layout are swapped when an ad
        // fails.
        this.activity = activity;
        this.imageView = imageView;
        this.layout = layout;
    }

    @Override
    public void onAdLoaded() {
        // A loaded ad takes the slot, so the fallback banner image stays hidden.
        this.imageView.setVisibility(View.GONE);
    }

    // Called when an ad fails to load
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // nextInt(5) + 5 gives an index from 5 to 9, so bannerImages needs at least 10 entries;
        // otherwise get throws, is caught below and the views stay unchanged.
        try {
            // Select a random index from the list
            int index = (new Random()).nextInt(5) + 5;

            // Load the image
            ImageLoader.instance.requestsFor(this.activity)
                    .load("http://promo-images.example/images/subcategory/"
                            + SplashLaunchActivity.bannerImages.get(index))
                    .into(this.imageView);

            this.imageView.setVisibility(View.VISIBLE);
            // The banner replaces the ad container: image shown, layout hidden.
            this.layout.setVisibility(View.GONE);

            // Handle click on the image
            this.imageView.setOnClickListener(new NativeAdLinkClickListener(this, index));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAdOpened() {
        // Once the ad opens, the fallback image is hidden again.
        this.imageView.setVisibility(View.GONE);
    }
}
