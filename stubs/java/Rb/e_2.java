package Rb;

/** Stand-in for the player's load control: a plain object. */
public class e_2 {
}
