// Stand-in for the ad service's SDK (not rebuilt): what both ad kinds share; loadAd() answers
// onAdLoaded on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class LoadingAd implements Ad {

    AdListener listener;

    /**
     * This never calls onError, unlike the real SDK.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(LoadingAd.this);
                }
            }
        });
    }
}
