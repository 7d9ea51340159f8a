package Rb;

/** Stand-in for the player's timeline: a plain object. */
public class H_2 {
}
