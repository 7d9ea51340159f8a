package com.facebook.ads;

/**
 * Stand-in for the second ad network's ad type (ad services are not rebuilt here).
 */
public interface Ad {
}
