package Wa;

/** Stand-in for the request queue's HTTP stack: a plain object. */
public class h_2 {
}
