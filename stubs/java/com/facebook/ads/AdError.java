// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is not served as
// classes a JVM can run. No ad server answers here, so no ad ever loads.
package com.facebook.ads;

public class AdError {
    public static final int NETWORK_ERROR_CODE = 1000;

    final int errorCode;
    final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
