/*
 * Binds one label/value tile of the statistics info grid. Light mode sets black text on a
 * main_color tint; otherwise the text is white with a white tint. A positive moodValue hides the
 * text and shows the matching mood icon. For difference values, the leading sign picks orange,
 * green or the base color, and any text from the first '(' onward is set in rubik_light.
 */
package com.beldevia.ticktime.phone.screens.statistics.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.screens.timeline.TimelineHelper
import com.beldevia.uicore.CustomTypefaceSpan
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_statistic_info.view.*
import com.mikepenz.fastadapter.items.AbstractItem
import androidx.core.content.res.ResourcesCompat
import com.mikepenz.fastadapter.FastAdapter
import androidx.core.content.ContextCompat

class ItemStatisticInfo(
    val label: String,
    val value: String,
    val moodValue: Int,
    val isLightMode: Boolean = true,
    val isDiffValue: Boolean = false,
) : AbstractItem<ItemStatisticInfo.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_statistics_info

    override val layoutRes: Int
        get() = R.layout.item_statistic_info

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(override val containerView: View) :
        FastAdapter.ViewHolder<ItemStatisticInfo>(containerView), LayoutContainer {

        override fun bindView(item: ItemStatisticInfo, payloads: List<Any>) {
            // The base colors are set first, so the difference branch below can override tvValue's
            // color.
            if (item.isLightMode) {
                containerView.tvValue.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black,
                    ),
                )
                containerView.tvLabel.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.black,
                    ),
                )
                containerView.tvLabel.alpha = 0.4f

                containerView.rootItem.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.main_color,
                    ),
                )
            } else {
                containerView.tvValue.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white,
                    ),
                )
                containerView.tvLabel.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white,
                    ),
                )
                containerView.tvLabel.alpha = 0.6f

                containerView.rootItem.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            }
            // Example: moodValue 3 shows the icon for 3, while 0 or a negative value shows the
            // text.
            val isEmotion = item.moodValue > 0

            // INVISIBLE keeps the text's space so the tile keeps its size, while the unused icon
            // is GONE.
            containerView.tvValue.visibility =
                if (isEmotion) View.INVISIBLE else View.VISIBLE
            containerView.ivEmotion.visibility = if (isEmotion) View.VISIBLE else View.GONE
            containerView.tvLabel.text = item.label

            // A plain "-" is shown as is, without sign coloring or a font span.
            if (item.isDiffValue && item.value != "-") {
                // Example: "+12m" turns green, "-5m" turns orange, and any other first character
                // keeps the base color.
                when (item.value[0]) {
                    '-' -> {
                        containerView.tvValue.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.ic_orange_1,
                            ),
                        )
                    }
                    '+' -> {
                        containerView.tvValue.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.ic_green_2,
                            ),
                        )
                    }
                    else -> {
                        if (item.isLightMode) {
                            containerView.tvValue.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.black,
                                ),
                            )
                        } else {
                            containerView.tvValue.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white,
                                ),
                            )
                        }
                    }
                }
                val spannable: Spannable = SpannableStringBuilder(item.value)

                // Example: in "+12m (5%)" the '(' sits at index 5, so indices 5 to 9 use the light
                // font; without a '(' the whole value keeps the normal font.
                val startIndex = item.value.indexOf('(')
                if (startIndex >= 0) {
                    // SPAN_EXCLUSIVE_INCLUSIVE also covers any text appended at the span's end.
                    spannable.setSpan(
                        CustomTypefaceSpan(ResourcesCompat.getFont(itemView.context, R.font.rubik_light)),
                        startIndex,
                        item.value.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
                    )
                }
                containerView.tvValue.text = spannable
            } else {
                containerView.tvValue.text = item.value
            }

            if (isEmotion) {
                // TimelineHelper maps the mood value to its drawable.
                containerView.ivEmotion.setImageResource(
                    TimelineHelper.getMoodIconIdByValue(item.moodValue),
                )
            }
        }

        override fun unbindView(item: ItemStatisticInfo) {}
    }
}
