package Rb;

import android.content.Context;

/** Stand-in for the player's renderers factory: holds nothing, as the player renders nothing. */
public class g_2 {
    public g_2(Context context) {
    }
}
