/*
 * Imitates an ad network's interstitial: a load fills only when AdManager.fills() says so, and
 * show draws nothing but fires the open and close callbacks back to back.
 */
package internal;

import android.content.Context;
import android.os.RemoteException;

import ads.AdCallbacks;
import ads.AdManager;
import ads.AdShowCallback;
import ads.BaseAdCallback;
import interstitial.AdLoader;
import remote.RemoteCallbackWrapper;

/**
 * Stand-in for an ad network's interstitial (ad services are not rebuilt here). A load answers
 * "no fill" unless a test made AdManager fill; showing draws nothing, so a shown ad reports that
 * it opened and closed at once.
 */
public class InterstitialAdImpl extends AdLoader {
    public final ContentCallbackHolder contentCallbackHolder = new ContentCallbackHolder();
    public final RemoteAd remoteAd = new RemoteAd();
    public BaseAdCallback adListener;
    public boolean loaded;

    /**
     * Ignores both the context and the ad unit id.
     */
    public InterstitialAdImpl(Context context, String adUnitId) {
    }

    public void setAdListener(BaseAdCallback listener) {
        adListener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequestData request) {
        loaded = AdManager.fills();
        if (adListener == null) {
            return;
        }
        if (loaded) {
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(3);
        }
    }

    public void show() {
        show(null);
    }

    public void show(AdCallbacks.AdDismissCallback dismissCallback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        BaseAdCallback listener = adListener;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    public static class ContentCallbackHolder {
        public AdShowCallback callback;

        public void setCallback(AdShowCallback callback) {
            this.callback = callback;
        }
    }

    public class RemoteAd {
        public void show(RemoteCallbackWrapper activity, ContentCallbackHolder holder) throws RemoteException {
            loaded = false;
            if (holder.callback != null) {
                holder.callback.onContentShown();
                holder.callback.onContentDismissed();
            }
        }
    }
}
