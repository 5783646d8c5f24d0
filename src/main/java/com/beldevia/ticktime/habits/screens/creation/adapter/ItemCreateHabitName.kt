/*
 * Renders the habit name row of the creation list. The row holds an editable name field, a warning
 * label, an icon tinted white on a colored background, and a horizontal strip of name suggestions.
 * Each bind writes the item's name into the field, then attaches a fresh text listener that
 * reports a trimmed, capitalized name through onNameChanged. The old listener is detached first,
 * so writing the name does not echo back. The strip shows only while the field is blank, and
 * tapping a suggestion calls onSuggestionClicked.
 */
package com.beldevia.ticktime.habits.screens.creation.adapter

import android.graphics.Color
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.imageview.ShapeableImageView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.extensions.setFlagCapSentences
import com.beldevia.uicore.UniversalDecorator
import java.util.Locale

class ItemCreateHabitName(
    val name: String,
    val isWarningExists: Boolean,
    val suggestions: List<String>,
    val color: String,
    @DrawableRes val icon: Int,
    val onNameChanged: (String) -> Unit,
    val onSuggestionClicked: (String) -> Unit
) : AbstractItem<ItemCreateHabitName.ViewHolder>() {

    /**
     * Fixed to the type id, so the list treats every instance as the same row; the setter ignores
     * assignments.
     */
    override var identifier: Long
        get() = type.toLong()
        set(value) {}
    override val type: Int
        get() = R.id.item_create_habit_name
    override val layoutRes: Int
        get() = R.layout.item_create_habit_name

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(val containerView: View) : FastAdapter.ViewHolder<ItemCreateHabitName>(containerView) {
        // Listener attached by the latest bindView, kept so that the next bind or unbind can
        // detach it.
        private var textWatcher: TextWatcher? = null
        private val suggestionsAdapter = ItemAdapter<ItemCreateHabitNameSuggestion>()
        private val suggestionsFastAdapter = FastAdapter.with(suggestionsAdapter)

        // Layout manager, adapter, start snapping and spacing are set once per holder; bindView
        // only swaps the suggestion list contents.
        init {
            with(containerView.findViewById<RecyclerView>(R.id.rvNameSuggestions)) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = suggestionsFastAdapter
                GravitySnapHelper(Gravity.START, false).attachToRecyclerView(this)
                addItemDecoration(UniversalDecorator().withOffset(0, 8, 1, 1))
            }
        }

        override fun bindView(item: ItemCreateHabitName, payloads: List<Any>) {
            with(containerView.findViewById<EditText>(R.id.etHabitName)) {
                // Detached before setText so that writing the bound name does not fire
                // onNameChanged with it.
                textWatcher?.let { removeTextChangedListener(it) }
                setFlagCapSentences()
                setText(item.name)
                setSelection(item.name.length)
            }
            containerView.findViewById<TextView>(R.id.tvNameWarning).isVisible = item.isWarningExists
            // Example: typing "  read books " reports "Read books"; only a lowercase first
            // character is changed, via titlecase in the default locale.
            textWatcher = containerView.findViewById<EditText>(R.id.etHabitName).doOnTextChanged { text, _, _, _ ->
                item.onNameChanged(text?.trim().toString().replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                })
                containerView.findViewById<RecyclerView>(R.id.rvNameSuggestions).isVisible = text.isNullOrBlank()
                // Any non-empty input hides the warning, and it stays hidden until a rebind with
                // isWarningExists true shows it again.
                if (!text.isNullOrEmpty() && containerView.findViewById<TextView>(R.id.tvNameWarning).isVisible) {
                    containerView.findViewById<TextView>(R.id.tvNameWarning).visibility = View.GONE
                }
            }
            with(containerView.findViewById<ShapeableImageView>(R.id.ivIcon)) {
                setImageResource(item.icon)
                drawable.setTint(Color.WHITE)
                // Color.parseColor throws IllegalArgumentException when color is not in a form it
                // accepts, such as "#RRGGBB".
                setBackgroundColor(Color.parseColor(item.color))
            }
            containerView.findViewById<RecyclerView>(R.id.rvNameSuggestions).isVisible = item.name.isBlank()
            suggestionsAdapter.setNewList(item.suggestions.map { ItemCreateHabitNameSuggestion(it) })
            // Replaced on each bind so clicks reach the callback of the currently bound item;
            // returning true marks the click as handled.
            suggestionsFastAdapter.onClickListener = { _, _, clickedItem, _ ->
                item.onSuggestionClicked(clickedItem.text)
                true
            }
        }

        override fun unbindView(item: ItemCreateHabitName) {
            containerView.findViewById<EditText>(R.id.etHabitName).removeTextChangedListener(textWatcher)
        }

    }
}
