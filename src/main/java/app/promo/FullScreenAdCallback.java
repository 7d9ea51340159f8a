/*
 * Full-screen content callback whose shown and dismissed hooks do nothing. The handler passed to
 * it is ignored.
 */
package app.promo;

import ads.AdShowCallback;

public class FullScreenAdCallback extends AdShowCallback {
    public FullScreenAdCallback(final AdLoadCallbackHandler handler) {
    }

    @Override
    public void onContentShown() {
    }

    @Override
    public void onContentDismissed() {
    }
}
