/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): RewardItem, the reward
 * RewardedAdCallback.onUserEarnedReward hands over. The code reads nothing from it.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
