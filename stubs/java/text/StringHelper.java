package text;

/** Stand-in for the string-builder helpers: each returns a new StringBuilder holding the string. */
public class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }
}
