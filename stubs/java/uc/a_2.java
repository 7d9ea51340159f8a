package uc;

/** Stand-in for the adaptive track selection: only its factory is made. */
public class a_2 {

    /** Factory of adaptive track selections. */
    public static class a_3 {
        public a_3(wc.i_2 bandwidthMeter) {
        }
    }
}
