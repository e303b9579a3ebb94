// Stand-in for the consent SDK (its service can't be reached here): the three consent states.
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
