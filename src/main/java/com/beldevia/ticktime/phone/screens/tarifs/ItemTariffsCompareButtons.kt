/*
 * List item for the tariff comparison screen that holds the monthly premium, yearly premium and
 * pro purchase buttons. Each premium button is shown only when its text container is non-null. The
 * pro button is hidden on every bind whatever its text. Texts and click callbacks are set again on
 * each bind, so a recycled view takes the current item's values.
 */
package com.beldevia.ticktime.phone.screens.tarifs

import android.view.View
import androidx.core.view.isVisible
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.extension.onClick
import kotlinx.android.synthetic.main.item_tariffs_compare_buttons.view.*

class ItemTariffsCompareButtons(
  monthlyText: TextContainer?,
  annuallyText: TextContainer?,
  proText: TextContainer?,
  private val premiumMonthClick: (() -> Unit),
  private val premiumYearClick: (() -> Unit),
  private val proClick: (() -> Unit)
) : AbstractItem<ItemTariffsCompareButtons.ViewHolder>() {

    private val premiumMonth = monthlyText
    private val premiumYear = annuallyText
    private val pro = proText

    override val layoutRes: Int
        get() = R.layout.item_tariffs_compare_buttons
    override val type: Int
        get() = R.id.item_tariffs_compare_buttons

    // The identifier is the view type and writes are ignored, so the adapter treats every instance
    // as the same item.
    override var identifier: Long
        get() = type.toLong()
        set(value) {}

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemTariffsCompareButtons>(containerView) {

        override fun unbindView(item: ItemTariffsCompareButtons) = Unit

        override fun bindView(item: ItemTariffsCompareButtons, payloads: List<Any>) {
            containerView.btPremiumMonth.isVisible = item.premiumMonth != null
            containerView.btPremiumYear.isVisible = item.premiumYear != null
            containerView.btPro.isVisible = false

            // A null container sets the text to null, which clears whatever a recycled button last
            // showed.
            containerView.btPremiumMonth.text = item.premiumMonth?.getTextValue(containerView.btPremiumMonth.context)
            containerView.btPremiumYear.text = item.premiumYear?.getTextValue(containerView.btPremiumYear.context)
            containerView.btPro.text = item.pro?.getTextValue(containerView.btPremiumMonth.context)

            // Listeners are replaced on each bind, so a reused view calls the lambdas of the item
            // bound last.
            containerView.btPremiumMonth.onClick(item.premiumMonthClick)
            containerView.btPremiumYear.onClick(item.premiumYearClick)
            containerView.btPro.onClick(item.proClick)
        }
    }
}
