// Stand-in for the StartApp SDK (com.startapp.android.publish), which no registry here serves.
// No ad server answers here, so no ad ever loads.
package com.startapp.android.publish.adsCommon;

public class Ad {
    String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
