/*
 * Drives the subscriptions screen from a tariff stream and the purchase flow. Each tariff from the
 * repository is paired with freshly fetched SKU details into a SubscriptionsScreenState held in
 * LiveData. The click handlers read that cached state to pick the SKU to buy. buySubscription runs
 * the billing call on IO, records successful purchases with the repository, then reports the
 * outcome through toasts, analytics and navigation. Uncaught coroutine failures go to the
 * navigator through one shared exception handler, which is also used by purchase restoring.
 */
package com.beldevia.ticktime.phone.screens.subscription

import android.app.Activity

import androidx.lifecycle.LiveData

import com.android.billingclient.api.Purchase
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.data.model.subscriptions.ProductData
import com.beldevia.ticktime.data.model.subscriptions.SubscriptionData
import com.beldevia.ticktime.data.repository.configs.ConfigsRepository
import com.beldevia.ticktime.data.repository.subscriptions.AppFeatureTariff
import com.beldevia.ticktime.data.repository.subscriptions.ISubscriptionsRepository
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.subscription.BillingServiceV2
import com.beldevia.ticktime.phone.model.subscription.PurchaseResult
import com.beldevia.ticktime.phone.model.subscription.SkuDetailsUseCase
import com.beldevia.ticktime.phone.model.subscription.SkuInfo
import com.beldevia.ticktime.phone.navigation.PoliticsScreen
import com.beldevia.ticktime.phone.navigation.TariffsCompareScreen
import com.beldevia.ticktime.phone.navigation.TermsScreen
import com.beldevia.ticktime.phone.screens.subscription.widget.PremiumPanelListener
import com.beldevia.ticktime.phone.util.analytics.AnalyticsSender
import com.beldevia.ticktime.phone.util.analytics.PurchaseErrorType
import com.beldevia.uicore.toLiveData

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SubscriptionsViewModel(
    configs: ConfigsRepository,
    private val subscriptionRepository: ISubscriptionsRepository,
    private val billingService: BillingServiceV2,
    private val skuDetailsUseCase: SkuDetailsUseCase,
    private val navigator: ApplicationNavigator,
    private val analyticsSender: AnalyticsSender,
) : ViewModel(), PremiumPanelListener {

    /**
     * Shared by the purchase and restore coroutines, so any exception they throw, including one
     * from Purchase.sku(), ends up in navigator.handleErrorOnMain instead of crashing the scope.
     */
    private val errorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.handleErrorOnMain(exception)
        }
    }

    /**
     * Null config values are dropped, so buttonsMode emits nothing until a variant is known.
     */
    private val subscriptionsScreenVariant: Flow<Int> = configs.subscriptionsScreenVariant.filterNotNull()

    // Buttons mode is enabled for any positive screen variant
    val buttonsMode: LiveData<Boolean> = object : Flow<Boolean> {
        // Hand-written map of each variant to a flag, for example variant 0 gives false and
        // variant 2 gives true.
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            subscriptionsScreenVariant.collect(object : FlowCollector<Int> {
                override suspend fun emit(value: Int) {
                    collector.emit(value > 0)
                }
            })
        }
    }.toLiveData(viewModelScope.coroutineContext)

    /**
     * Stays null until the first tariff arrives, and the click handlers do nothing while it is
     * null.
     */
    private val _subscriptionsInfo = MutableLiveData<SubscriptionsScreenState>()
    val subscriptionsInfo: LiveData<SubscriptionsScreenState>
        get() = _subscriptionsInfo

    /**
     * Collection starts at construction, so the state begins loading as soon as the view model
     * exists.
     */
    init {
        observeInfo()
    }

    private fun observeInfo() {
        val tariffs: Flow<AppFeatureTariff> = subscriptionRepository.observeAppFeatureTariff()
        // Combines every tariff update with the current sku details
        val states = object : Flow<SubscriptionsScreenState> {
            override suspend fun collect(collector: FlowCollector<SubscriptionsScreenState>) {
                tariffs.collect(object : FlowCollector<AppFeatureTariff> {
                    override suspend fun emit(value: AppFeatureTariff) {
                        // getAllSkuDetails runs again on every tariff emission, so each state
                        // carries SKU details fetched at that moment.
                        collector.emit(SubscriptionsScreenState(skuDetailsUseCase.getAllSkuDetails(), value))
                    }
                })
            }
        }
            // catch only sees failures from the tariff stream or the SKU lookup, and after
            // reporting one the flow completes, so no further states arrive.
            states.catch { e -> navigator.handleErrorOnMain(e) }
            .onEach {
                // onEach runs in the collector of viewModelScope, which is the main thread, so the
                // value can be set directly.
                _subscriptionsInfo.value = it
            }.launchIn(viewModelScope)
    }

    fun onAnnuallyClicked(activity: Activity) {
        // Each click handler uses the matching option from the latest state, and a null option
        // makes the click a no-op.
        _subscriptionsInfo.value?.subscriptionsInfo?.annuallySkuInfo?.let { buySubscription(activity, it) }
    }

    fun onMonthlyClicked(activity: Activity) {
        _subscriptionsInfo.value?.subscriptionsInfo?.monthlySkuInfo?.let { buySubscription(activity, it) }
    }

    fun onProClicked(activity: Activity) {
        _subscriptionsInfo.value?.subscriptionsInfo?.proSkuInfo?.let { buySubscription(activity, it) }
    }

    fun onSyncClicked(activity: Activity) {
        _subscriptionsInfo.value?.subscriptionsInfo?.syncSkuInfo?.let { buySubscription(activity, it) }
    }

    /**
     * The purchase call runs on IO and its result is dispatched by type: only Success and
     * PurchasesNullOrEmpty show a toast, and only Success leaves the screen.
     */
    private fun buySubscription(activity: Activity, info: SkuInfo) {
        viewModelScope.launch(errorHandler) {
            when (val purchasesResult = withContext(Dispatchers.IO) {
                billingService.makePurchase(activity, info.original)
            }) {
                is PurchaseResult.Success -> {
                    // Purchases are recorded before the toast and the pop, so a failure while
                    // recording skips both and goes to errorHandler.
                    handlePurchases(purchasesResult.purchases)
                    navigator.showToast(TextContainer.ResContainer(R.string.sub_success_message))
                    // Analytics take the SKU, state and order id from the first purchase in the
                    // list.
                    val sku = purchasesResult.purchases.firstOrNull()?.skus?.get(0) ?: "Unknown"
                    analyticsSender.sendPurchaseCompleted(
                        skuId = sku,
                        purchaseState = purchasesResult.purchases.first().purchaseState,
                        orderId = purchasesResult.purchases.first().orderId,
                    )
                    navigator.popScreen()
                }
                is PurchaseResult.PurchasesNullOrEmpty -> {
                    navigator.showToast(TextContainer.ResContainer(R.string.sub_wrong))
                    analyticsSender.sendPurchaseError(
                        errorType = PurchaseErrorType.EMPTY_PURCHASES_LIST,
                        skuId = purchasesResult.skuId,
                        responseCode = purchasesResult.code,
                        extraMessage = purchasesResult.debugMessage,
                    )
                }
                is PurchaseResult.Canceled -> {
                    // A cancel by the user is only logged, with no toast.
                    analyticsSender.sendPurchaseCanceledByUser(skuId = purchasesResult.skuId)
                }
                is PurchaseResult.AlreadyOwned -> {
                    analyticsSender.sendPurchaseError(
                        errorType = PurchaseErrorType.ALREADY_OWNED,
                        skuId = purchasesResult.skuId,
                        responseCode = purchasesResult.code,
                        extraMessage = purchasesResult.debugMessage,
                    )
                }
                is PurchaseResult.DeveloperError -> {
                    analyticsSender.sendPurchaseError(
                        errorType = PurchaseErrorType.DEVELOPER_ERROR,
                        skuId = purchasesResult.skuId,
                        responseCode = purchasesResult.code,
                        extraMessage = purchasesResult.debugMessage,
                    )
                }
                is PurchaseResult.UnknownResult -> {
                    // This branch is reported with the same DEVELOPER_ERROR type as the branch
                    // above.
                    analyticsSender.sendPurchaseError(
                        errorType = PurchaseErrorType.DEVELOPER_ERROR,
                        skuId = purchasesResult.skuId,
                        responseCode = purchasesResult.code,
                        extraMessage = purchasesResult.debugMessage,
                    )
                }
                is PurchaseResult.ResultNull -> {
                }
            }
        }
    }

    /**
     * Each purchase is sorted by its first SKU, with subscription SKUs checked first, so a SKU in
     * both lists counts as a subscription and a SKU in neither is skipped. A purchase with no SKU
     * throws and stops the loop.
     */
    private suspend fun handlePurchases(purchases: List<Purchase>) {
        withContext(Dispatchers.IO) {
            purchases.forEach {
                if (BillingServiceV2.ALL_SUB_SKUS.contains(it.sku())) {
                    subscriptionRepository.notifySubscriptionPurchased(
                        SubscriptionData(it.packageName, it.sku(), it.purchaseToken)
                    )
                } else if (BillingServiceV2.ALL_PROD_SKUS.contains(it.sku())) {
                    subscriptionRepository.notifyProductPurchased(
                        ProductData(it.packageName, it.sku(), it.purchaseToken)
                    )
                }
            }
        }
    }

    fun onBackPressed() {
        navigator.popScreen()
    }

    /**
     * The three listener callbacks open the tariff comparison, terms and policy screens.
     */
    override fun onTariffsClicked() {
        navigator.navigateTo(TariffsCompareScreen())
    }

    override fun onConditionsClicked() {
        navigator.navigateTo(TermsScreen())
    }

    override fun onConfidentialityClicked() {
        navigator.navigateTo(PoliticsScreen())
    }

    override fun onRestorePurchasesClicked() {
        viewModelScope.launch(errorHandler) {
            // restorePurchases runs on IO and returns whether any purchase was found.
            val hasPurchases = withContext(Dispatchers.IO) { billingService.restorePurchases() }
            if (hasPurchases) {
                // On success the tariff is updated from the active purchases before the toast and
                // the pop. Otherwise the user stays on the screen with a notice.
                billingService.updateTariffByActivePurchases()
                navigator.showToast(TextContainer.ResContainer(R.string.sub_restored))
                navigator.popScreen()

            } else {
                navigator.showToast(TextContainer.ResContainer(R.string.sub_no_purchases_yet))
            }
        }
    }
}

/**
 * Returns the first SKU of a purchase and throws IllegalArgumentException when the SKU list is
 * empty.
 */
fun Purchase.sku(): String = skus.firstOrNull() ?: throw IllegalArgumentException("Subscription not found")
