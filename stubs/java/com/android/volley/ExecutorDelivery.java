package com.android.volley;

import android.os.Handler;

/** Stand-in for the request queue's response delivery: delivers nothing. */
public class ExecutorDelivery {
    public ExecutorDelivery(Handler handler) {
    }
}
