package uc;

/** Stand-in for the player's track selection array: a plain object. */
public class j_2 {
}
