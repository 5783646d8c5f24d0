/*
 * Loads a rewarded ad as soon as it is created and shows it on request. If the ad is not ready
 * yet, it raises a progress flag and remembers the activity, so the load callback can show the ad
 * when loading finishes. The showAds flow and the load callback coordinate through adIsLoading,
 * showAdWhenLoaded and activityForAdsShowing. A reward or a failed load is reported once through
 * the events LiveData.
 */
package com.beldevia.ticktime.phone.screens.subscription

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.beldevia.uicore.Event
import com.beldevia.uicore.setEvent

class RewardedAdsHelper(activity: Activity, private val testMode: Boolean) {
    sealed class Events {
        object Rewarded: Events()
        object FailedToLoad: Events()
    }
    val progress = MutableLiveData<Boolean>()
    val events = MutableLiveData<Event<Events>>()
    private var activityForAdsShowing: Activity? = null
    private var showAdWhenLoaded = false
    /**
     * Starts true because init begins a load right away.
     */
    private var adIsLoading = true

    private val loadAdsCallback =
        object: RewardedAdLoadCallback() {
            // Clearing the loading flag and the waiting activity lets the next showAds call start
            // a fresh load.
            override fun onRewardedAdFailedToLoad(e: LoadAdError) {
                super.onRewardedAdFailedToLoad(e)
                progress.value = false
                adIsLoading = false
                activityForAdsShowing = null
                events.setEvent(Events.FailedToLoad)
            }

            override fun onRewardedAdLoaded() {
                progress.value = false
                adIsLoading = false
                if(showAdWhenLoaded) {
                    // The ad is shown only if an activity is still waiting. Clearing it afterwards
                    // stops a later load from showing an ad that nobody requested.
                    activityForAdsShowing?.let { activity ->
                        ads.show(activity, playAdsCallback)
                        activityForAdsShowing = null
                    }
                }
            }
        }

    private val playAdsCallback: RewardedAdCallback = object :
        RewardedAdCallback() {
        override fun onRewardedAdClosed() {

        }

        // The reward event fires when the reward is earned, regardless of whether the ad has
        // closed.
        override fun onUserEarnedReward(rewardItem: RewardItem) {
            events.setEvent(Events.Rewarded)
        }
    }

    private lateinit var ads: RewardedAd

    init {
        val adsWithId =
            RewardedAd(activity, if (testMode) TEST_AD_ID else REWARDED_ADS_ID)
        loadNewAdsInternal(adsWithId)
        ads = adsWithId
    }

    private fun loadNewAdsInternal(ads: RewardedAd) {
        adIsLoading = true
        ads.loadAd(AdRequest.Builder().build(), loadAdsCallback)
    }

    /**
     * Ignored while a load is in progress, so only one RewardedAd loads at a time. Otherwise it
     * replaces ads with a fresh instance.
     */
    fun loadNewAds(activity: Activity) {
        if(!adIsLoading) {
            val adsWithId =
                RewardedAd(activity, if (testMode) TEST_AD_ID else REWARDED_ADS_ID)
            loadNewAdsInternal(adsWithId)
            ads = adsWithId
        }
    }

    fun showAds(activity: Activity) {
        if(ads.isLoaded) ads.show(activity, playAdsCallback)
        else {
            // A load is already running, so this only records the request; onRewardedAdLoaded
            // shows the ad.
            if(adIsLoading) {
                progress.value = true
                showAdWhenLoaded = true
                activityForAdsShowing = activity
            } else {
                progress.value = true
                showAdWhenLoaded = true
                activityForAdsShowing = activity
                loadNewAds(activity)
            }
        }
    }

    companion object {
        private const val TEST_AD_ID = "ca-app-pub-3940256099942544/5224354917"
        private const val REWARDED_ADS_ID = "YOUR_REWARDED_AD_UNIT_ID"
    }
}
