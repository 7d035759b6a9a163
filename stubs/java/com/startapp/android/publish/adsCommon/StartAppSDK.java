// Stand-in for the StartApp SDK (com.startapp.android.publish), which no registry here serves.
// No ad server answers here, so no ad ever loads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Empty, unlike the SDK's init.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
