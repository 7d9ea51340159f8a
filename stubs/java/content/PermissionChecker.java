package content;

import android.content.Context;
import android.os.Process;

/** Stand-in for the support permission checker: hands on to Context.checkPermission for this process. */
public class PermissionChecker {
    /** Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
