// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
// serves. No ad server answers here, so no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
