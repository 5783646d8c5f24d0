/*
 * Shows one music option in a FastAdapter list as its large icon, with a highlight background
 * while the item is selected. The list item and its holder work together: the item gives the view
 * type, layout and identifier, and the holder draws the icon and the selection state.
 */
package com.beldevia.ticktime.phone.screens.focus.adapter

import android.view.View
import android.widget.ImageView

import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.focus.MusicData

import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter

class ItemMusic(val data: MusicData) : AbstractItem<ItemMusic.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_music

    override val layoutRes: Int
        get() = R.layout.item_music

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * The identifier comes from the view type and the data's hash, and the setter ignores any
     * value it is given. Two items with equal-hash MusicData therefore get the same identifier.
     */
    override var identifier: Long
        get() = type * 31L + data.hashCode()
        set(i) {}

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemMusic>(containerView) {

        override fun bindView(item: ItemMusic, payloads: List<Any>) {
            containerView.findViewById<ImageView>(R.id.ivMusicIcon).setImageResource(item.data.iconLarge)
            if (item.isSelected) {
                containerView.findViewById<ImageView>(R.id.ivMusicIcon).setBackgroundResource(R.drawable.bg_music)
            } else {
                containerView.findViewById<ImageView>(R.id.ivMusicIcon).background = null
            }
        }

        override fun unbindView(item: ItemMusic) {
        }
    }
}
