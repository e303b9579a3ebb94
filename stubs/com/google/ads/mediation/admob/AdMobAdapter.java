// Stand-in for the ad SDK's network adapter class (ad services can't be reached here): the app
// only uses it as the key of its request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
