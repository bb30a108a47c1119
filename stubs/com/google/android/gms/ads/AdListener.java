// Stand-in for the ad service's AdListener: no ads are served here. Only what MainActivity calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when an ad has arrived. */
    public void onAdLoaded() {
    }
}
