/*
 * Renders one OnboardingContent page as a FastAdapter row. ItemContent only supplies the layout,
 * the view type id and the holder. ViewHolder.bindView fills the title and the body, with the
 * account tag set in medium font, and shows or hides the subscribe button. It then loads the image
 * with Glide and, for cropTop pages, scrolls the image by the container height once that height is
 * known.
 */
package com.beldevia.ticktime.phone.screens.onboarding.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.model.onboarding.OnboardingContent
import com.beldevia.uicore.CustomTypefaceSpan
import kotlinx.android.extensions.LayoutContainer

class ItemContent(val data: OnboardingContent) :
    AbstractItem<ItemContent.ViewHolder>() {
    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int get() {
        return R.layout.item_onboarding
    }

    /**
     * FastAdapter uses this id to tell row types apart; using an id resource keeps it distinct
     * from other ids in the app.
     */
    override val type: Int get() {
        return R.id.item_onboarding
    }

    class ViewHolder(override val containerView: View) : FastAdapter.ViewHolder<ItemContent>(containerView),
        LayoutContainer {

        // Renders the 13-character Instagram tag in medium font
        private fun String.formatTag(): Spannable {
            // index is -1 when the body text lacks the tag, and then the text is returned
            // unstyled.
            val index = indexOf("@demo_account".trimIndent())
            val builder = SpannableStringBuilder(this)
            if (index >= 0) {
                // If the tag starts at 10, the span covers 10 to 23 with the end exclusive, which
                // is exactly the tag. EXCLUSIVE_INCLUSIVE means text inserted right after the tag
                // would also get the font.
                builder.setSpan(
                    CustomTypefaceSpan(ResourcesCompat.getFont(itemView.context, R.font.rubik_medium)),
                    index,
                    index + 13,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            return builder
        }

        override fun bindView(item: ItemContent, payloads: List<Any>) {
            containerView.findViewById<TextView>(R.id.tvContent).text =
                itemView.context.getString(item.data.content).formatTag()
            containerView.findViewById<TextView>(R.id.tvTitle).text =
                itemView.context.getString(item.data.title)
            // INVISIBLE, not GONE, keeps the button's space in the layout, so the text does not
            // shift between pages with and without the button.
            containerView.findViewById<MaterialButton>(R.id.btnSubscribe).visibility = if (item.data.isInstagram){
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            Glide.with(itemView.context)
                .load(item.data.image)
                .into(containerView.findViewById<ImageView>(R.id.ivContent))
            if (item.data.cropTop) {
                val llContainer = containerView.findViewById<LinearLayout>(R.id.llContainer)
                // A container that is already laid out has its final height, so it is applied at
                // once; otherwise the height is not known yet, and the code waits for the next
                // layout pass.
                if (ViewCompat.isLaidOut(llContainer) && !llContainer.isLayoutRequested) {
                    containerView.findViewById<ImageView>(R.id.ivContent).scrollY = llContainer.height
                } else {
                    llContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removing itself first makes the listener one-shot, so later layout
                            // passes do not re-apply the scroll.
                            v.removeOnLayoutChangeListener(this)
                            containerView.findViewById<ImageView>(R.id.ivContent).scrollY = v.height
                        }
                    })
                }
            }
        }

        /**
         * Nothing is reset here; the next bindView sets the text, the button visibility and the
         * image again.
         */
        override fun unbindView(item: ItemContent) {}
    }
}
