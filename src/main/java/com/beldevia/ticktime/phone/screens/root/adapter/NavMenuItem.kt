/*
 * A FastAdapter list item for a navigation menu entry, inflated from nav_item_layout. The adapter
 * builds a ViewHolder through getViewHolder and calls bindView to show the item's icon and title.
 */
package com.beldevia.ticktime.phone.screens.root.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.phone.R

class NavMenuItem(
    val id: String,
    val title: String,
    val icon: Drawable?,
) : AbstractItem<NavMenuItem.ViewHolder>() {

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * Computed from type and id, so any value the adapter assigns is discarded. For type T and an
     * id whose hash is H, the identifier is T*31 + H.
     */
    override var identifier: Long
        get() = (type * 31).toLong() + id.hashCode()
        set(value) {}

    override val layoutRes: Int
        get() = R.layout.nav_item_layout

    override val type: Int
        get() = R.id.item_nav_menu

    inner class ViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<NavMenuItem>(containerView) {

        override fun bindView(item: NavMenuItem, payloads: List<Any>) {
            // A null icon clears the image, so a recycled view never keeps the previous item's
            // icon.
            containerView.findViewById<ImageView>(R.id.navMenuItemIcon).setImageDrawable(item.icon)
            containerView.findViewById<TextView>(R.id.navMenuItemTitle).text = item.title
        }

        override fun unbindView(item: NavMenuItem) {}
    }
}
