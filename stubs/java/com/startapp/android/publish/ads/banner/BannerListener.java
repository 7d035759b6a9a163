// Stand-in for the StartApp SDK (com.startapp.android.publish), which no registry here serves.
// No ad server answers here, so no ad ever loads.
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);
}
