// Stand-in for the ad service's AdSize: no ads are served here. Only what MainActivity calls.
package com.google.android.gms.ads;

public final class AdSize {
    /** A banner as wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
