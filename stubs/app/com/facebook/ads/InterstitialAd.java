// Stand-in for the ad service's SDK (not rebuilt): an interstitial ad.
// loadAd() answers at once; show() shows nothing and only logs that it was asked.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd extends LoadingAd {

    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        Log.i("InterstitialAd", "show " + placementId);
        return true;
    }
}
