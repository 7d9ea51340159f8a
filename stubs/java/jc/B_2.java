package jc;

/** Stand-in for the player's track group array: a plain object. */
public class B_2 {
}
