package ads;

/**
 * Stand-in for an ad network's callback holder class.
 */
public class AdCallbacks {
    public abstract static class AdDismissCallback {
        public abstract void onDismissed();
    }
}
