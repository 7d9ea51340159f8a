package Rb;

/** Stand-in for the player's playback parameters: a plain object. */
public class x_2 {
}
