// Stand-in for the StartApp SDK (com.startapp.android.publish), which no registry here serves.
// No ad server answers here, so no ad ever loads.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

/** Loads when it is made, as the real banner does, and reports the failure to its listener. */
public class Banner extends View {
    public Banner(Context context, BannerListener listener) {
        super(context);
        // Fires before the constructor returns, not after a network reply.
        listener.onFailedToReceiveAd(this);
    }
}
