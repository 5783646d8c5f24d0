/*
 * Binds one category header row in a FastAdapter list, showing the category name and a view-all
 * button that passes that name to the supplied callback when the category holds more entries than
 * a fixed limit.
 */
package com.beldevia.ticktime.habits.screens.achievement.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.mikepenz.fastadapter.binding.AbstractBindingItem
import com.beldevia.ticktime.data.model.achievement.Categories
import com.beldevia.ticktime.habits.R
import com.beldevia.ticktime.habits.databinding.AchievmentItemCategoryBinding

class AchievementCategory(
    var categories: Categories,
    private val itemInOrderClick: (String) -> Unit,
) : AbstractBindingItem<AchievmentItemCategoryBinding>() {

    /**
     * The layout id is used as the view type, so FastAdapter keeps these rows apart from other
     * item kinds.
     */
    override val type: Int
        get() = R.id.item_category

    override fun bindView(binding: AchievmentItemCategoryBinding, payloads: List<Any>) {
        binding.categoryAchievement.text = categories.name
        // The comparison is strict: a category of 7 shows the button, and one of 6 hides it.
        binding.viewAllButton.isVisible = categories.sizeCategories > CATEGORYSIZE
        binding.viewAllButton.setOnClickListener {
            itemInOrderClick(categories.name)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): AchievmentItemCategoryBinding = AchievmentItemCategoryBinding.inflate(inflater, parent, false)

    companion object {
        private const val CATEGORYSIZE = 6

    }

}
