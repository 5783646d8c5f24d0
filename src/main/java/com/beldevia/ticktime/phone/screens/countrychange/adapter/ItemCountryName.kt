/*
 * Binds one country row in a FastAdapter list. It shows the name, shows the selection view only
 * when selected, and passes the row's id to the click listener.
 */
package com.beldevia.ticktime.phone.screens.countrychange.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.databinding.ItemCountryBinding

class ItemCountryName(
    val id: String,
    val name: String,
    val select: Boolean,
    private val onItemClickListener: (String) -> Unit
) : AbstractBindingItem<ItemCountryBinding>() {

    companion object {
        private const val IDENTIFIER = 31
    }

    override fun bindView(binding: ItemCountryBinding, payloads: List<Any>) {
        binding.countryName.text = this.name
        binding.selectCountry.isVisible = this.select
        // The listener is set again on every bind, so a recycled view always reports this item's
        // id.
        binding.root.setOnClickListener { onItemClickListener(id) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ItemCountryBinding {
        return ItemCountryBinding.inflate(inflater, parent, false)
    }

    override val type: Int
        get() = R.id.itemCountry

    // Derived from the item type and id; assignments are ignored
    override var identifier: Long
        get() = type.toLong() * IDENTIFIER + id.hashCode()
        set(value) {}
}
