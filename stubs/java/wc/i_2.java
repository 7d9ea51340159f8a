package wc;

/** Stand-in for the bandwidth meter: measures nothing. */
public class i_2 {
}
