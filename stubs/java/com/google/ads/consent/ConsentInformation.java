// Stand-in for the Google consent SDK (com.google.ads.consent), which no registry here serves.
// No consent server answers here; the form, which the real library ships inside the app, works.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** The consent server can't be reached here, so the update always fails. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        // Fails inside the call itself, where the SDK reports later, after its network request.
        listener.onFailedToUpdateConsentInfo("Could not reach the consent server for "
                + String.join(",", publisherIds));
    }
}
