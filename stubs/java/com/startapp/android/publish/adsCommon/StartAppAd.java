// Stand-in for the StartApp SDK (com.startapp.android.publish), which no registry here serves.
// No ad server answers here, so no ad ever loads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd() {
        loadAd(null);
    }

    /** Reports the failed load to the given listener, if any. */
    public void loadAd(AdEventListener listener) {
        // Fails before the call returns, where the SDK reports after a network reply.
        errorMessage = "No ad server can be reached";
        if (listener != null) {
            listener.onFailedToReceiveAd(this);
        }
    }

    public boolean isReady() {
        return false;
    }

    /** Shows nothing: no ad is ever loaded. */
    public boolean showAd() {
        return false;
    }
}
