/*
 * Wraps the Play Billing client: it connects to the billing service, loads product and
 * subscription details with prices in rubles, runs the purchase screen, and acknowledges
 * purchases. It also works out the app tariff from the purchases the account owns and saves that
 * tariff in the subscriptions repository. The client reports purchase results through the
 * onPurchasesUpdated callback. That callback writes into purchasesFlow, and makePurchase suspends
 * until a result appears there. processedSku is shared between makePurchase and the callback so
 * that failures can be tagged with the sku being bought. The billing library needs a connected
 * client, so initialize has to finish before the other calls.
 */
package com.beldevia.ticktime.phone.model.subscription

import android.app.Activity
import android.content.Context
import androidx.work.WorkManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.queryPurchasesAsync
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.data.repository.subscriptions.AppPremiumType
import com.beldevia.ticktime.data.repository.subscriptions.AppProType
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.phone.screens.subscription.sku
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber.Forest.d
import timber.log.Timber.Forest.e
import kotlin.coroutines.resumeWithException

class BillingServiceV2(
    private val context: Context,
    private val subscriptionsRepository: ISubscriptionsRepository,
) : PurchasesUpdatedListener {

    /**
     * The client is built with this class as its PurchasesUpdatedListener, so every purchase flow
     * started through it ends in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Holds the latest purchase outcome; ResultNull means no result has arrived yet, and
     * makePurchase waits past it.
     */
    private val purchasesFlow = MutableStateFlow<PurchaseResult>(PurchaseResult.ResultNull)

    //занимаемся обработкой только по одной покупке
    private var processedSku = ""

    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged are sent, so pending and
     * already acknowledged ones are skipped; the response is only logged and not checked.
     */
    private fun acknowledgePurchasesPurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            val ackPurchaseResponseListener =
                AcknowledgePurchaseResponseListener { d(it.debugMessage) }
            billingClient.acknowledgePurchase(params, ackPurchaseResponseListener)
        }
    }


    /**
     * Pro wins over Premium, and Premium wins over Free. For example, subs [year, sync] with
     * in-app [pro] give Pro(WITH_SYNC). Subs [month] with no in-app give Premium(MONTH). Subs
     * [sync] alone give Free, because the sync sku is not in subsSkus.
     */
    private fun findAppFeatureTariffByPurchases(
        subsPurchases: List<Purchase>,
        inAppPurchases: List<Purchase>
    ): AppFeatureTariff {
        val subsSkus = listOf(SUB_YEAR_SKU, SUB_MONTH_SKU)
        // Only PURCHASED items count, so pending purchases never raise the tariff.
        val proSubsSkus = subsPurchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map { it.sku() }
        val proInAppSkus = inAppPurchases
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map { it.sku() }
        val hasPremiumSub = proSubsSkus.any { it in subsSkus }
        val hasProduct = proInAppSkus.any { it in PROD_PRO_SKU }

        return if (hasProduct) {
            //если есть покупка продукта - значит произошла покупка Pro
            val premiumType =
                if (proSubsSkus.any { it == SUB_SYNC_MONTH_SKU }) {
                    AppProType.WITH_SYNC
                } else {
                    AppProType.BASIC
                }
            AppFeatureTariff.Pro(premiumType)
        } else if (hasPremiumSub) {
            //если есть покупка подписки - значит произошла покупка Premium со sub ключом
            val premiumType = when {
                // If both year and month are owned, YEAR is chosen because it is checked first.
                proSubsSkus.contains(SUB_YEAR_SKU) -> AppPremiumType.YEAR
                proSubsSkus.contains(SUB_MONTH_SKU) -> AppPremiumType.MONTH
                else -> null
            }
            // hasPremiumSub already guarantees that one of the two skus is present, so this would
            // throw an IllegalArgumentException only if subsSkus and the checks above stopped
            // matching.
            requireNotNull(premiumType) { "Unknown type for premium sku" }
            AppFeatureTariff.Premium(premiumType)
        } else {
            //если нет покупок подпискок и продуктов - тариф Free
            AppFeatureTariff.Free
        }
    }

    /**
     * Asks the client for the account's purchases of the given type and keeps only those whose
     * first sku is in skusList; a purchase with no skus gives null and is dropped.
     */
    private suspend fun getPurchases(skuType: String, skusList: List<String>): List<Purchase> {
        val purchasesResultResponse =
            billingClient.queryPurchasesAsync(skuType)
        return purchasesResultResponse.purchasesList.filter {
            //проверка что первый sku покупки входит в список наших sku
            skusList.contains(it.skus.firstOrNull())
        }
    }

    /**
     * Turns the callback-based details query into a suspend call: a list on OK, an
     * UnknownBillingException for any other response code.
     */
    private suspend fun getSkusDetails(skuType: String, skusList: List<String>) =
        suspendCancellableCoroutine<List<SkuInfo>> { continuation ->
            val skuDetailParams = SkuDetailsParams.newBuilder()
                .setType(skuType)
                .setSkusList(skusList)
                .build()
            val skuDetailsResponseListener =
                SkuDetailsResponseListener { billingResult, skuDetailsList ->
                    val responseCode = billingResult.responseCode
                    val message = billingResult.debugMessage
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        //в случае успеха получаем лист skuDetails и маппим в SkuInfo
                        val resultList: List<SkuInfo> = skuDetailsList?.map { skuDetails ->
                            //микро-единицы переводим в копейки, затем в рубли
                            val priceInRubles =
                                (skuDetails.priceAmountMicros / SKU_COEF_KOPECK).toFloat() / SKU_COEF_RUBLE
                            val currency = skuDetails.priceCurrencyCode
                            SkuInfo(
                                priceInRubles,
                                currency,
                                skuDetails
                            )
                        } ?: emptyList()
                        // The lambda only logs if the coroutine was cancelled before the result
                        // was delivered.
                        continuation.resume(resultList) { e(it) }
                    } else {
                        //в случае ошибки прокидываем UnknownBillingException отнаследованное от Throwable
                        continuation.resumeWithException(
                            BillingException.UnknownBillingException(
                                responseCode,
                                message
                            )
                        )
                    }
                }
            billingClient.querySkuDetailsAsync(skuDetailParams, skuDetailsResponseListener)
        }


    /**
     * An already connected client returns Success at once without connecting again.
     */
    suspend fun initialize(): BillingInitializeResult =
        suspendCancellableCoroutine { continuation ->
            if (billingClient.isReady) {
                d("TESTING billingClient isReady")
                continuation.resume(BillingInitializeResult.Success) { e(it) }
            } else {
                val billingClientStateListener = object : BillingClientStateListener {
                    override fun onBillingServiceDisconnected() {
                        d("TESTING billingClient Disconnected")
                        // The state listener can fire more than once, for example a disconnect
                        // after setup has finished. The isActive check stops a second resume,
                        // which would throw IllegalStateException.
                        if (continuation.isActive)
                            continuation.resume(BillingInitializeResult.Disconnected) { e(it) }
                    }

                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        d("TESTING billingClient Finished")
                        if (continuation.isActive)
                            // Success is returned once setup finishes; the billingResult passed to
                            // it is not looked at.
                            continuation.resume(BillingInitializeResult.Success) { e(it) }
                    }
                }
                billingClient.startConnection(billingClientStateListener)
            }
        }


    /**
     * Suspends until onPurchasesUpdated publishes a result for this flow; the caller must be on a
     * coroutine that can wait for the user to finish the billing screen.
     */
    suspend fun makePurchase(activity: Activity, details: SkuDetails): PurchaseResult {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(details)
            .build()
        billingClient.launchBillingFlow(activity, billingFlowParams)
        // Stored so that the callback can attach the sku to non-Success results, since those carry
        // no purchase list.
        processedSku = details.sku
        // Clears the previous purchase's result, so first() below does not return a stale value at
        // once.
        purchasesFlow.value = PurchaseResult.ResultNull
        return purchasesFlow.filterNot {
            it is PurchaseResult.ResultNull
        }.first()
    }

    /**
     * Turns each response code into a PurchaseResult and publishes it; this is the only place that
     * ends a pending makePurchase.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val functionResponseCode = result.responseCode
        val functionDebugMessage = result.debugMessage
        val purchaseResult = when (functionResponseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // OK with no purchases still counts as a result, so the waiting caller resumes
                // instead of hanging.
                if (purchases == null || purchases.isEmpty()) {
                    // Successful response without any purchases.
                    PurchaseResult.PurchasesNullOrEmpty(
                        processedSku,
                        functionResponseCode,
                        functionDebugMessage
                    )
                } else {
                    //отправляем подтверждение покупки
                    for (purchase in purchases) {
                        // Each returned purchase is acknowledged before Success is published;
                        // acknowledgePurchasesPurchase skips any that are not PURCHASED.
                        acknowledgePurchasesPurchase(purchase)
                    }
                    PurchaseResult.Success(purchases, functionResponseCode, functionDebugMessage)
                }
            }
            // USER_CANCELED, DEVELOPER_ERROR and ITEM_ALREADY_OWNED each get their own result
            // type; any other code becomes UnknownResult, so every callback produces a value.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Handle an error caused by a user cancelling the purchase flow.
                PurchaseResult.Canceled(
                    processedSku,
                    functionResponseCode,
                    functionDebugMessage
                )
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                // Handle an error caused by incorrect usage of the billing API.
                PurchaseResult.DeveloperError(
                    processedSku,
                    functionResponseCode,
                    functionDebugMessage
                )
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Handle an item that is already owned.
                PurchaseResult.AlreadyOwned(
                    processedSku,
                    functionResponseCode,
                    functionDebugMessage
                )
            }
            else -> {
                // Handle any other error codes.
                PurchaseResult.UnknownResult(
                    processedSku,
                    functionResponseCode,
                    functionDebugMessage
                )
            }
        }
        // Setting value wakes the collector in makePurchase. A StateFlow drops a value equal to
        // the current one, so an identical result in a row does not emit again.
        purchasesFlow.value = purchaseResult
    }

    /**
     * Производит восстановление всех активных для данного аккаунта покупок
     */
    suspend fun restorePurchases(): Boolean {
        // True as soon as at least one owned purchase of a known sku is found, whatever its state;
        // it does not mean an acknowledgement was sent or succeeded. The tariff is not changed
        // here.
        var successRestore = false
        //получаем покупки подписок
        val purchasesTypeSubs = getPurchases(BillingClient.SkuType.SUBS, ALL_SUB_SKUS)
        //получаем покупки продуктов
        val purchasesTypeProd = getPurchases(BillingClient.SkuType.INAPP, ALL_PROD_SKUS)
        // Subscriptions come first, then in-app products; the order has no effect because every
        // purchase is handled the same way.
        val allPurchases = purchasesTypeSubs + purchasesTypeProd
        for (purchase in allPurchases) {
            acknowledgePurchasesPurchase(purchase)
            successRestore = true
        }
        return successRestore
    }

    /**
     * Производит установку активного тарифа в соответствии активных покупок на аккаунте
     */
    suspend fun updateTariffByActivePurchases() {
        //получаем покупки подписок
        val subsPurchases = getPurchases(BillingClient.SkuType.SUBS, ALL_SUB_SKUS)
        //получаем покупки продуктов
        val inAppPurchases = getPurchases(BillingClient.SkuType.INAPP, ALL_PROD_SKUS)
        //ищем тариф
        val tariff = findAppFeatureTariffByPurchases(subsPurchases, inAppPurchases)
        // Any purchase query error surfaces from getPurchases before the repository is touched, so
        // a failed query does not overwrite the stored tariff.
        d("TESTING set tariff $tariff")
        //устанавливаем тариф
        subscriptionsRepository.setAppFeatureTariff(tariff)

        // When the account falls back to Free, all WorkManager jobs tagged "sync_tag" are
        // cancelled.
        if (tariff == AppFeatureTariff.Free) {
            WorkManager.getInstance(context).cancelAllWorkByTag("sync_tag")
        }
    }

    /**
     * The two public detail queries differ only in the sku type passed to the shared helper.
     */
    suspend fun getProductsSkusDetails(skusList: List<String>): List<SkuInfo> =
        getSkusDetails(BillingClient.SkuType.INAPP, skusList)

    suspend fun getSubscriptionsSkusDetails(skusList: List<String>): List<SkuInfo> =
        getSkusDetails(BillingClient.SkuType.SUBS, skusList)

    companion object {
        const val SUB_MONTH_SKU = "com.beldevia.ticktime.month"
        const val SUB_YEAR_SKU = "com.beldevia.ticktime.year"
        const val SUB_SYNC_MONTH_SKU = "com.beldevia.ticktime.feature.sync"
        const val PROD_PRO_SKU = "com.beldevia.ticktime.pro"
        // These lists decide which purchases getPurchases keeps; a sku missing here is ignored by
        // the restore and tariff logic.
        val ALL_SUB_SKUS =
            listOf(SUB_YEAR_SKU, SUB_MONTH_SKU, SUB_SYNC_MONTH_SKU)
        val ALL_PROD_SKUS = listOf(PROD_PRO_SKU)
        const val SKU_RETRY_MAX_COUNT = 3
        const val SKU_RETRY_DELAY = 2000L

        // 1,000,000 micros make one currency unit, so 10000 micros make one kopeck and 100 kopecks
        // make one ruble.
        private const val SKU_COEF_KOPECK = 10000
        private const val SKU_COEF_RUBLE = 100
    }

}
