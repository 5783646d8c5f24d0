/*
 * Static header row of the tariff comparison list: it only inflates its layout and binds nothing.
 * Its identifier is the view type and ignores writes, so every header instance counts as the same
 * item.
 */
package com.beldevia.ticktime.phone.screens.tarifs

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.phone.R

class ItemTariffsCompareHeader : AbstractItem<ItemTariffsCompareHeader.ViewHolder>() {

  override val layoutRes: Int
    get() = R.layout.item_tariffs_compare_header
  override val type: Int
    get() = R.id.item_tariffs_compare_header

  override var identifier: Long
    get() = type.toLong()
    set(value) {}

  override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

  class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemTariffsCompareHeader>(containerView) {

    override fun unbindView(item: ItemTariffsCompareHeader) = Unit

    override fun bindView(item: ItemTariffsCompareHeader, payloads: List<Any>) = Unit
  }
}
