/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, old rewarded API):
 * RewardedAdCallback, the events of a shown ad (with the stand-in none is ever shown).
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);
}
