package Wa;

/** Stand-in for the request queue's network: performs no requests. */
public class b_2 {
    public b_2(h_2 httpStack) {
    }
}
