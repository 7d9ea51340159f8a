package wc;

/** Stand-in for the HTTP data source factory: makes no data sources. */
public class k_2 {
    public k_2(String userAgent) {
    }
}
