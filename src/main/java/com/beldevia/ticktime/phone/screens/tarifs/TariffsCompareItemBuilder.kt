/*
 * Turns a TariffsCompareState into the list items for the tariff comparison: a header, six feature
 * rows and a buttons row. Each feature row pairs a field of the free tariff with the same field of
 * the premium one. The three click callbacks should be assigned before createItems runs, because
 * the buttons item receives whatever values they hold at that moment.
 */
package com.beldevia.ticktime.phone.screens.tarifs

import com.mikepenz.fastadapter.GenericItem
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.ticktime.phone.R
import com.beldevia.uicore.ItemBuilder

class TariffsCompareItemBuilder : ItemBuilder<TariffsCompareState>() {

    /**
     * These default to doing nothing. createItems copies the lambdas held at build time into the
     * buttons item, so a later reassignment only reaches items built after it.
     */
    var premiumMonthClick: () -> Unit = {}
    var premiumYearClick: () -> Unit = {}
    var proClick: () -> Unit = {}

    private fun buildFields(state: TariffsCompareState): List<ItemTariffsCompareField> {
        val free = state.free
        val paid = state.premium
        val pro = state.pro

        // Rows are shown in the order they are added here: lifetime, timers, habits, history,
        // statistics, sync, each titled by a string resource.
        return mutableListOf<ItemTariffsCompareField>().apply {
            add(
                ItemTariffsCompareField(
                    titleResId = TextContainer.ResContainer(R.string.tariff_compare_lifetime_title),
                    freeInfo = free.lifeTime,
                    paidInfo = paid.lifeTime,
                )
            )
            add(
                ItemTariffsCompareField(
                    titleResId = TextContainer.ResContainer(R.string.tariff_compare_timers_title),
                    freeInfo = free.timers,
                    paidInfo = paid.timers,
                )
            )
            add(
                ItemTariffsCompareField(
                    titleResId = TextContainer.ResContainer(R.string.tariff_compare_habits_title),
                    freeInfo = free.habits,
                    paidInfo = paid.habits,
                )
            )
            add(
                ItemTariffsCompareField(
                    titleResId = TextContainer.ResContainer(R.string.tariff_compare_history_title),
                    freeInfo = free.history,
                    paidInfo = paid.history,
                )
            )
            add(
                ItemTariffsCompareField(
                    titleResId = TextContainer.ResContainer(R.string.tariff_compare_statistics_title),
                    freeInfo = free.statistics,
                    paidInfo = paid.statistics,
                )
            )
            add(
                ItemTariffsCompareField(
                    titleResId = TextContainer.ResContainer(R.string.tariff_compare_sync_title),
                    freeInfo = free.sync,
                    paidInfo = paid.sync,
                )
            )
        }
    }

    /**
     * Produces 8 items: the header at index 0, the six field rows at indices 1 to 6, and the
     * buttons row at index 7, whose texts come from the state.
     */
    override fun createItems(data: TariffsCompareState): List<GenericItem> {
        return mutableListOf<GenericItem>().apply {
            add(ItemTariffsCompareHeader())
            addAll(buildFields(data))
            add(
                ItemTariffsCompareButtons(
                    monthlyText = data.premiumMonthText,
                    annuallyText = data.premiumYearText,
                    proText = data.proText,
                    premiumMonthClick = premiumMonthClick,
                    premiumYearClick = premiumYearClick,
                    proClick = proClick,
                )
            )
        }
    }
}
