// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served as
// classes a JVM can run. No ad server answers here, so no ad ever loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    /**
     * Ignores both arguments, unlike the SDK, which requests ads for the placement.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Reports the failed load to the listener set on this ad, if any. */
    @Override
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError(AdError.NETWORK_ERROR_CODE, "Network Error"));
        }
    }

    /**
     * Always false here, unlike the SDK after onAdLoaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public boolean show() {
        return false;
    }
}
