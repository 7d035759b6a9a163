// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
// serves. No ad server answers here, so no ad ever loads.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Holds no dimensions, unlike the SDK's.
     */
    public static final AdSize SMART_BANNER = new AdSize();
}
