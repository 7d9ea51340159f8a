package wc;

import java.io.IOException;

/** Stand-in for the HTTP data source: only its exceptions are used. */
public class m_2 {

    /** An HTTP data source failure; a is the data spec of the failed request. */
    public static class c_2 extends IOException {
        public final f_2 a;

        public c_2(String message, f_2 dataSpec) {
            super(message);
            this.a = dataSpec;
        }
    }

    /** A response with an invalid status code. */
    public static class e_2 extends c_2 {
        public e_2(String message, f_2 dataSpec) {
            super(message, dataSpec);
        }
    }
}
