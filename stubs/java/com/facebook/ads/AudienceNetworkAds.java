// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served as
// classes a JVM can run. No ad server answers here, so no ad ever loads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
