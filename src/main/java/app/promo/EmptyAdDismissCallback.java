package app.promo;

import ads.AdCallbacks;

/**
 * Ad dismiss callback that does nothing when the ad is dismissed.
 */
public final class EmptyAdDismissCallback extends AdCallbacks.AdDismissCallback {

    /**
     * Left empty, so ad dismissal triggers no follow-up such as loading or navigation.
     */
    @Override
    public void onDismissed() {
        // No operation
    }
}
