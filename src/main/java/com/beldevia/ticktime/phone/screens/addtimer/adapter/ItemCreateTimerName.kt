/*
 * Renders the timer name row: an EditText filled from timerName whose edits go to onNameChanged,
 * trimmed and with the first letter upper-cased. The ViewHolder keeps the one watcher it attached,
 * so the next bind can detach it before setting the text and adding a fresh watcher tied to the
 * new item.
 */
package com.beldevia.ticktime.phone.screens.addtimer.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.setFlagCapSentences
import java.util.Locale
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.android.extensions.LayoutContainer

class ItemCreateTimerName(
    var timerName: String,
    val onNameChanged: (String) -> Unit
) : AbstractItem<ItemCreateTimerName.ViewHolder>() {

    override val type: Int = R.id.fastadapter_create_timer_name

    override val layoutRes: Int = R.layout.item_create_timer_name

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(override val containerView: View) :
        FastAdapter.ViewHolder<ItemCreateTimerName>(containerView), LayoutContainer {

        // Holds the watcher added by the latest bind; it is null until the first bind.
        private var textWatcher: TextWatcher? = null

        override fun bindView(item: ItemCreateTimerName, payloads: List<Any>) {
            containerView.findViewById<EditText>(R.id.etName).apply {
                // A rebound holder drops the previous bind's watcher, which would report to the
                // earlier item.
                removeTextChangedListener(textWatcher)
                setFlagCapSentences()
                // The text is set after the old watcher is removed and before the new one is
                // added, so filling the field doesn't call onNameChanged.
                setText(item.timerName)
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                        // For example, "  run home " is reported as "Run home"; item.timerName
                        // itself isn't updated here, and only the callback gets the text.
                        item.onNameChanged.invoke(s?.trim().toString().capitalize(Locale.getDefault()))
                    }
                }.also { textWatcher = it })
            }
        }

        // The watcher stays attached here; the next bindView removes it before adding its own.
        override fun unbindView(item: ItemCreateTimerName) {
        }
    }
}
