package Rb;

/** Stand-in for the player error: field a is the type (0 = source error, its cause an IOException). */
public class h_2 extends Exception {
    public final int a;

    public h_2(int type, Throwable cause) {
        super(cause);
        this.a = type;
    }
}
