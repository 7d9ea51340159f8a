package internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an ad network's request builder.
 */
public class AdRequestBuilder {
    public final List<String> testDevices = new ArrayList<>();

    public AdRequestBuilder addTestDevice(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }
}
