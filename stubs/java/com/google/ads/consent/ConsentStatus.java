// Stand-in for the Google consent SDK (com.google.ads.consent), which no registry here serves.
// No consent server answers here; the form, which the real library ships inside the app, works.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN,
    NON_PERSONALIZED,
    PERSONALIZED
}
