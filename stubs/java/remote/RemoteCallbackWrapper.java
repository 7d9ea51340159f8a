package remote;

import android.app.Activity;

/**
 * Stand-in for an ad network's wrapper of the activity an ad is shown over.
 */
public class RemoteCallbackWrapper {
    public final Activity activity;

    public RemoteCallbackWrapper(Activity activity) {
        this.activity = activity;
    }
}
