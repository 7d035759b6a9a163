// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
// serves. No ad server answers here, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports the failed load to the listener set on this ad, if any. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            // Fails at once on the calling thread, where the SDK reports after a network request.
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}
