package androidx.core.content;

import android.content.Context;
import android.os.Process;

/** Stand-in for the support permission check: hands on to Context.checkPermission for this process. */
public class ContextCompat {
    /** Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
