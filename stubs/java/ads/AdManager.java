package ads;

import android.content.Context;

import internal.InterstitialAdImpl;

/**
 * Stand-in for an ad network's ad object (ad services are not rebuilt here). With no ad service,
 * every load answers "no fill"; only a test's own call to setTestFill(true) makes loads fill.
 */
public class AdManager {
    private static boolean testFill;

    public final InterstitialAdImpl delegate;

    public AdManager(Context context, String adUnitId) {
        delegate = new InterstitialAdImpl(context, adUnitId);
    }

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public static boolean fills() {
        return testFill;
    }
}
