// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
// serves. No ad server answers here, so no ad ever loads.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
