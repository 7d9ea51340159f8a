package Va;

import android.os.Handler;

/** Stand-in for the request queue's response delivery: delivers nothing. */
public class g_2 {
    public g_2(Handler handler) {
    }
}
