/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, old rewarded API):
 * RewardedAd. There is no ad server: loadAd ends, on the main thread, in
 * RewardedAdLoadCallback.onRewardedAdFailedToLoad with a network-error LoadAdError, so the ad is
 * never loaded and there is nothing to show.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private static final int ERROR_CODE_NETWORK_ERROR = 2;
    private final String adUnitId;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NETWORK_ERROR,
                "No ad server to load " + adUnitId + " from", "com.google.android.gms.ads");
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToLoad(error));
    }

    public boolean isLoaded() {
        return false;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        // Never loaded, so there is no ad to show.
    }
}
