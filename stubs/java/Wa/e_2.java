package Wa;

import java.io.File;

/** Stand-in for the request queue's disk cache: caches nothing. */
public class e_2 {
    public e_2(File rootDirectory) {
    }
}
