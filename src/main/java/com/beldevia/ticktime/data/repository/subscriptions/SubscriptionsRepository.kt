/*
 * Stores the user's current tariff in private SharedPreferences, works out which premium features
 * it unlocks, and passes payment-link and purchase calls to ApplicationApi. A tariff is saved as
 * three string keys and read back through asTariff. If nothing usable is stored, it falls back to
 * a legacy boolean flag and then to Free. setAppFeatureTariff writes the prefs, pushes the
 * synchronization flag to the state repository and then assigns the trigger flow. The observe
 * flows map each trigger value to a fresh read of prefs and drop repeated equal results.
 */
package com.beldevia.ticktime.data.repository.subscriptions

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.beldevia.datacore.utils.Trigger
import com.beldevia.ticktime.data.api.ApplicationApi
import com.beldevia.ticktime.data.mappers.toRequest
import com.beldevia.ticktime.data.model.subscriptions.ProductData
import com.beldevia.ticktime.data.model.subscriptions.SubscriptionData
import com.beldevia.ticktime.data.repository.IApplicationStateRepository
import com.beldevia.ticktime.data.utils.awaitEmpty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import timber.log.Timber

class SubscriptionsRepository(
    context: Context,
    private val stateRepos: IApplicationStateRepository,
    private val applicationApi: ApplicationApi
) : ISubscriptionsRepository {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    /**
     * Carries no data of its own; it only marks when the observe flows should re-read prefs.
     */
    private val subscriptionTriggerFlow = MutableStateFlow<Trigger>(Trigger)

    override suspend fun getLinkPayment(): String {
        return applicationApi.getLinkPayment().link
    }

    /**
     * Free turns every feature off and Premium turns every one on. Pro turns on everything except
     * SYNCHRONIZATION, which needs type WITH_SYNC; for example, Pro with any other type asked for
     * SYNCHRONIZATION gives false.
     */
    override fun isFeatureEnabled(premiumFeature: PremiumFeature): Boolean {
        val tariff = loadAppFeatureTariff()
        val enabled = when (tariff) {
            AppFeatureTariff.Free -> false
            is AppFeatureTariff.Premium -> true
            is AppFeatureTariff.Pro -> {
                when (premiumFeature) {
                    PremiumFeature.SYNCHRONIZATION -> tariff.type == AppProType.WITH_SYNC
                    else -> true
                }
            }
        }
        Timber.d("TESTING feature enabled for $tariff -> $enabled")
        return enabled
    }

    override fun observeAppFeatureTariff(): Flow<AppFeatureTariff> =
        subscriptionTriggerFlow.map { loadAppFeatureTariff() }.distinctUntilChanged()

    override fun observeFeatureEnabled(feature: PremiumFeature): Flow<Boolean> {
        return subscriptionTriggerFlow.map { isFeatureEnabled(feature) }.distinctUntilChanged()
    }

    /**
     * The prefs must be written first so that isFeatureEnabled reads the new tariff when it
     * computes the synchronization flag for stateRepos.
     */
    override fun setAppFeatureTariff(tariff: AppFeatureTariff) {
        updateAppFeatureTariff(tariff)

        val supportEnable = isFeatureEnabled(PremiumFeature.SYNCHRONIZATION)
        stateRepos.setSynchronizationEnable(supportEnable)
        subscriptionTriggerFlow.value = Trigger
    }

    override suspend fun setSubscriptionByBackend(tariff: AppFeatureTariff) {
        setAppFeatureTariff(tariff)
    }

    override fun getAppFeatureTariff(): AppFeatureTariff {
        return loadAppFeatureTariff()
    }

    /**
     * Missing keys become empty strings before parsing. If asTariff throws an
     * IllegalArgumentException, it is logged and handled like a missing tariff. Any other
     * exception propagates to the caller.
     */
    private fun loadAppFeatureTariff(): AppFeatureTariff {
        var currentTariff: AppFeatureTariff? = null
        val rawTariff = prefs.getString(TAG_APP_FEATURE_TARIFF, null).orEmpty()
        val rawPremiumType = prefs.getString(TAG_PREMIUM_TYPE, null).orEmpty()
        val rawProType = prefs.getString(TAG_PRO_TYPE, null).orEmpty()
        try {
            currentTariff = rawTariff.asTariff(rawPremiumType, rawProType)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
        // Falls back to the old boolean premium flag when no tariff has been stored
        val premiumStateOrNull = if (currentTariff == null) loadLegacyPremiumState() else null
        return currentTariff ?: premiumStateOrNull ?: AppFeatureTariff.Free
    }

    private fun loadLegacyPremiumState(): AppFeatureTariff? {
        // The legacy flag only carries on/off, so a true value is always read as a monthly
        // Premium.
        return if (prefs.getBoolean(LEGACY_TAG_FULL_PREMIUM_ACTIVE, false)) {
            AppFeatureTariff.Premium(AppPremiumType.MONTH)
        } else {
            null
        }
    }

    /**
     * All three keys are rewritten on each call. The type key that does not match the variant
     * receives toValue() of a null type, so a stale type is not left behind.
     */
    private fun updateAppFeatureTariff(tariff: AppFeatureTariff) {
        prefs.edit {
            putString(TAG_APP_FEATURE_TARIFF, tariff.toValue())
            putString(TAG_PREMIUM_TYPE, (tariff as? AppFeatureTariff.Premium)?.type.toValue())
            putString(TAG_PRO_TYPE, (tariff as? AppFeatureTariff.Pro)?.type.toValue())
        }
    }

    /**
     * The request is built with the toRequest mapper and awaited through awaitEmpty, so any
     * response body is not used.
     */
    override suspend fun notifyProductPurchased(data: ProductData) {
        applicationApi.sendProduct(data.toRequest()).awaitEmpty()
    }

    override suspend fun notifySubscriptionPurchased(data: SubscriptionData) {
        applicationApi.sendSubscription(data.toRequest()).awaitEmpty()
    }

    /**
     * These key strings name data already saved on devices; renaming them would stop existing
     * tariffs from loading.
     */
    companion object {
        private const val PREFERENCES_NAME = "subscriptions_preferences"

        private const val TAG_APP_FEATURE_TARIFF = "app_feature_tariff"
        private const val TAG_PREMIUM_TYPE = "app_premium_type"
        private const val TAG_PRO_TYPE = "app_pro_type"
        private const val LEGACY_TAG_FULL_PREMIUM_ACTIVE = "premium_active"
    }
}
