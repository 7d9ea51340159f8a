package ads;

/**
 * Stand-in for an ad network's full-screen content callback.
 */
public abstract class AdShowCallback {
    public void onContentShown() {
    }

    public void onContentDismissed() {
    }
}
