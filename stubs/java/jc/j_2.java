package jc;

/** Stand-in for the media source interface. */
public interface j_2 {
}
