package com.android.volley.toolbox;

/** Stand-in for the request queue's network: performs no requests. */
public class BasicNetwork {
    public BasicNetwork(HurlStack httpStack) {
    }
}
