package Wb;

/** Stand-in for the default extractors factory: a plain object. */
public class c_2 {
}
