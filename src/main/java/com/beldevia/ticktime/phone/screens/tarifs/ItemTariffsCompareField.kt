/*
 * List row comparing one feature between the free and premium tariffs: a title plus two cells.
 * Each cell shows text for TariffField.Text, or one of three icons for the other cases. The unused
 * view is hidden so that a recycled row shows nothing stale.
 */
package com.beldevia.ticktime.phone.screens.tarifs

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.datacore.utils.TextContainer
import com.beldevia.ticktime.phone.R
import kotlinx.android.synthetic.main.item_tariffs_compare_field.view.*

class ItemTariffsCompareField(
  titleResId: TextContainer,
  freeInfo: TariffField,
  paidInfo: TariffField
) : AbstractItem<ItemTariffsCompareField.ViewHolder>() {

  val title = titleResId
  val free = freeInfo
  val premium = paidInfo

  override val layoutRes: Int
    get() = R.layout.item_tariffs_compare_field
  override val type: Int
    get() = R.id.item_tariffs_compare_field

  // Combines the view type and the title hash in Int arithmetic, which wraps before widening to
  // Long. Rows whose titles hash equally get the same identifier, and writes are ignored.
  override var identifier: Long
    get() = (type * 31 + title.hashCode()).toLong()
    set(value) {}

  override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

  class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemTariffsCompareField>(containerView) {

    override fun unbindView(item: ItemTariffsCompareField) = Unit

    override fun bindView(item: ItemTariffsCompareField, payloads: List<Any>) {
      containerView.tvTitle.text = item.title.getTextValue(containerView.tvTitle.context)

      bindCell(containerView.cellFree, item.free)
      bindCell(containerView.cellPremium, item.premium)
    }

    private fun bindCell(view: View, tariffField: TariffField) {
      // Text yields a string and no icon, while each of the three objects yields an icon and no
      // string, so at most one of the two views is visible per cell.
      val textValue = (tariffField as? TariffField.Text)?.text?.getTextValue(view.context)
      val iconRes: Int? = when (tariffField) {
        is TariffField.None -> R.drawable.ic_tariff_field_none
        is TariffField.Infinity -> R.drawable.ic_tariff_field_infinity
        is TariffField.Contains -> R.drawable.ic_tariff_field_contains
        else -> null
      }
      view.findViewById<AppCompatTextView>(R.id.tvValue).isVisible = textValue != null
      view.findViewById<AppCompatImageView>(R.id.ivIcon).isVisible = iconRes != null

      textValue?.also { view.findViewById<AppCompatTextView>(R.id.tvValue).text = it }
      iconRes?.also {
        view.findViewById<AppCompatImageView>(R.id.ivIcon).setImageDrawable(
            ContextCompat.getDrawable(
                view.findViewById<AppCompatImageView>(R.id.ivIcon).context,
                it
            )
        )
      }
    }
  }
}
