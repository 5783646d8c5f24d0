/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, old rewarded API):
 * MobileAds. There is no ad server: nothing to set up, and every ad load fails (see RewardedAd).
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        // No ad server to reach: nothing to set up.
    }
}
