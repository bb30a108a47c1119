// Stand-in for the ad service's banner: no network and no ad; it logs what reaches the service.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    static final String TAG = "Ads";
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        // Nothing is drawn here, so the size changes nothing.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "banner loadAd " + adUnitId);
    }

    public void pause() {
        Log.i(TAG, "banner pause " + adUnitId);
    }

    public void resume() {
        Log.i(TAG, "banner resume " + adUnitId);
    }

    public void destroy() {
        Log.i(TAG, "banner destroy " + adUnitId);
    }
}
