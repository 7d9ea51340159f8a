package com.android.volley.toolbox;

/** Stand-in for the request queue's HTTP stack: a plain object. */
public class HurlStack {
}
