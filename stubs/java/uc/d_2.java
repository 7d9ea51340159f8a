package uc;

/** Stand-in for the player's track selector: selects nothing. */
public class d_2 {
    public d_2(a_2.a_3 trackSelectionFactory) {
    }
}
