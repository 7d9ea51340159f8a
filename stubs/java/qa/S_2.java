package qa;

/** Stand-in for the state assertion helper. */
public class S_2 {
    /** Throws IllegalStateException when the expression is false. */
    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
