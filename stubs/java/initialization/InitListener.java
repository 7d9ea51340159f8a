package initialization;

/** Stand-in for the ad SDK's start listener. */
public interface InitListener {
    void onInitialized(InitStatus status);
}
