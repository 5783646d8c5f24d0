/*
 * A FastAdapter row for one AppSettings entry that shows the entry's icon and title. Its
 * identifier is computed from the row type and the entry's ordinal, so every entry keeps a stable
 * id no matter what the adapter tries to assign.
 */
package com.beldevia.ticktime.phone.screens.settings.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.settings.AppSettings

class ItemAppSettings(val settings: AppSettings) : AbstractItem<ItemAppSettings.ViewHolder>() {

    override val layoutRes: Int = R.layout.item_app_settings

    /**
     * The type also feeds the identifier: an entry with ordinal 2 gets type * 31 + 2, so different
     * entries get different ids.
     */
    override val type: Int = R.id.fastadapter_app_settings

    // Derived from the settings entry; assigned values are ignored
    override var identifier: Long
        get() = type * 31L + settings.ordinal
        set(value) {}

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemAppSettings>(containerView) {

        override fun bindView(item: ItemAppSettings, payloads: List<Any>) {
            with(containerView) {
                findViewById<ImageView>(R.id.ivIcon).setImageResource(item.settings.iconRes)
                findViewById<TextView>(R.id.tvTitle).setText(item.settings.titleRes)
            }
        }

        /**
         * Nothing is cleared here because the next bind overwrites both the icon and the title.
         */
        override fun unbindView(item: ItemAppSettings) {
        }
    }
}
