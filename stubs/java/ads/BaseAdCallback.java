package ads;

/**
 * Stand-in for an ad network's ad listener (ad services are not rebuilt here): each event does
 * nothing unless a subclass overrides it.
 */
public abstract class BaseAdCallback {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
