/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, old rewarded API):
 * RewardedAdLoadCallback, how RewardedAd.loadAd ends (with the stand-in: always failed).
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
