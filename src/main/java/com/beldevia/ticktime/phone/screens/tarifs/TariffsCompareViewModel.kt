/*
 * Builds the tariff comparison screen state and exposes it through LiveData. On creation the view
 * model publishes three fixed tariff descriptions with no price texts. It then launches one
 * coroutine that asks SkuDetailsUseCase for store details and republishes the state with
 * price-based button texts and a pro sync row. Exceptions in that coroutine are routed to the
 * navigator's error handling. Back navigation is delegated to the navigator.
 */
package com.beldevia.ticktime.phone.screens.tarifs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.navigation.navigator.ApplicationNavigator
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.subscription.SkuDetailsUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class TariffsCompareViewModel(
    private val navigator: ApplicationNavigator,
    private val skuDetailsUseCase: SkuDetailsUseCase,
) : ViewModel() {
    private val tariffFree = TariffInfo(
        type = TariffType.FREE,
        name = TariffField.None,
        timer = TariffField.Text(TextContainer.ResContainer(R.string.tariff_compare_timers_free)),
        habits = TariffField.Text(TextContainer.ResContainer(R.string.tariff_compare_habits_free)),
        history = TariffField.Text(TextContainer.ResContainer(R.string.tariff_compare_history_free)),
        stats = TariffField.Text(TextContainer.ResContainer(R.string.tariff_compare_statistics_free)),
        sync = TariffField.None,
    )

    private val tariffPremium = TariffInfo(
        type = TariffType.PREMIUM,
        name = TariffField.Text(TextContainer.ResContainer(R.string.tariff_compare_lifetime_premium)),
        timer = TariffField.Infinity,
        habits = TariffField.Infinity,
        history = TariffField.Infinity,
        stats = TariffField.Text(TextContainer.ResContainer(R.string.tariff_compare_statistics_premium)),
        sync = TariffField.Contains,
    )

    /**
     * The sync row here is shown only until loading finishes: loadData replaces it through copy
     * with the priced sync text, or with None when no sync price exists.
     */
    private val tariffPro = TariffInfo(
        type = TariffType.PRO,
        name = TariffField.Text(TextContainer.ResContainer(R.string.tariff_compare_lifetime_pro)),
        timer = TariffField.Infinity,
        habits = TariffField.Infinity,
        history = TariffField.Infinity,
        stats = TariffField.Text(TextContainer.ResContainer(R.string.tariff_compare_statistics_pro)),
        sync = TariffField.Text(TextContainer.StringFormatContainer(R.string.tariff_compare_sync_pro, listOf("")))
    )

    /**
     * Passed into launch so an exception from getAllSkuDetails or from building the state goes to
     * the navigator instead of the thread's uncaught-exception handler.
     */
    private val errorHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            navigator.handleErrorOnMain(exception)
        }
    }

    private val _tariffsState = MutableLiveData<TariffsCompareState>()
    val tariffsState: LiveData<TariffsCompareState> = _tariffsState

    init {
        // The initial state is set before loadData so observers get the static table at once;
        // price texts stay null until the load completes, and remain null if it fails.
        _tariffsState.value = TariffsCompareState(tariffFree, tariffPremium, tariffPro, null, null, null)
        loadData()
    }

    private fun loadData() {
        viewModelScope.launch(errorHandler) {
            val skuInfos = skuDetailsUseCase.getAllSkuDetails()

            // A null sync SKU and a null price both end in None, which drops the pro sync value;
            // otherwise the price fills the format argument.
            val syncPriceField =
                skuInfos.syncSkuInfo?.priceText?.let { TextContainer.StringFormatContainer(R.string.tariff_compare_sync_pro, listOf(it)) }?.let { syncText ->
                    TariffField.Text(syncText)
                } ?: TariffField.None

            // Each button text is null when its SKU or its price is absent, and that null goes
            // into the state unchanged.
            val monthPriceText = skuInfos.monthlySkuInfo?.priceText?.let { TextContainer.StringFormatContainer(R.string.sub_month_button_text, listOf(it)) }
            val annuallyPriceText = skuInfos.annuallySkuInfo?.priceText?.let { TextContainer.StringFormatContainer(R.string.sub_year_button_text, listOf(it)) }
            val proPriceText = skuInfos.proSkuInfo?.priceText?.let { TextContainer.StringFormatContainer(R.string.prod_pro_button_text, listOf(it)) }

            // Only the pro tariff changes; free and premium are reused as the same instances.
            _tariffsState.value =
                TariffsCompareState(
                    tariffFree,
                    tariffPremium,
                    tariffPro.copy(sync = syncPriceField),
                    monthPriceText,
                    annuallyPriceText,
                    proPriceText
                )
        }
    }

    fun onBackPressed() {
        navigator.popScreen()
    }
}
