// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
// serves. No ad server answers here, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Reports the failed load to the listener set on this view, if any. */
    public void loadAd(AdRequest request) {
        // Fails at once on the calling thread, where the SDK loads asynchronously.
        if (listener != null) {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        }
    }
}
