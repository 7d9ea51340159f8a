package Sb;

/** Stand-in for the player's analytics listener: collects nothing. */
public class a_2 {
    /** Resets for a new media source. */
    public void d() {
    }
}
