// Stand-in for the Google consent SDK (com.google.ads.consent), which no registry here serves.
// No consent server answers here; the form, which the real library ships inside the app, works.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
