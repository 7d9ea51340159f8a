package internal;

/**
 * Stand-in for an ad network's built ad request.
 */
public class AdRequestData {
    public final AdRequestBuilder builder;

    public AdRequestData(AdRequestBuilder builder) {
        this.builder = builder;
    }
}
