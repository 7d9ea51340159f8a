package Ac;

import android.content.Context;

import initialization.InitListener;
import initialization.InitStatus;

/** Stand-in for the ad SDK's start call: nothing to start; tells the listener at once. */
public class p_2 {
    public static void a(Context context, InitListener listener) {
        listener.onInitialized(new InitStatus());
    }
}
