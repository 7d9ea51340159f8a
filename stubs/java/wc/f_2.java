package wc;

/** Stand-in for the data spec of a load request: a plain object. */
public class f_2 {
}
