/*
 * Builds the ordered list of list items for the habit creation screen from one HabitCreationState
 * snapshot. Name, icon row, color row, repeat type, finish date type and notifications rows are
 * always emitted in that order. A goal target row, repeat days, finish date and delete rows are
 * inserted only when the state calls for them. The callback and suggestions fields are read while
 * the items are built, so they must be assigned before createItems runs, and items built earlier
 * keep the lambdas they were given.
 */
package com.beldevia.ticktime.habits.screens.creation

import android.view.View
import com.beldevia.ticktime.data.model.habits.HabitGoalType
import com.beldevia.ticktime.habits.model.HabitColors
import com.beldevia.ticktime.habits.model.HabitDurationType
import com.beldevia.ticktime.habits.model.HabitIcon
import com.beldevia.ticktime.habits.model.HabitIcons
import com.beldevia.ticktime.habits.model.HabitRepeatTypeState
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitAddIcon
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitColor
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitColors
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitDelete
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitFinishDate
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitFinishDateType
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitIcon
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitIcons
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitName
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitNotifications
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitRepeatDays
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitRepeatType
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitTargetRepeats
import com.beldevia.ticktime.habits.screens.creation.adapter.ItemCreateHabitTargetTime
import com.beldevia.uicore.ItemBuilder
import com.mikepenz.fastadapter.items.AbstractItem
import timber.log.Timber

class HabitCreationItemBuilder : ItemBuilder<HabitCreationState>() {

    var onCountChanged: (count: Int) -> Unit = {}
    var onRemoveNotificationClicked = { _: Int -> }
    var onAddNotificationClicked: () -> Unit = {}
    var onRepeatEntityClicked: (View) -> Unit = {}
    var onSuggestionClicked: (String) -> Unit = {}
    var onNameChanged: (String) -> Unit = {}
    /**
     * Read only inside createItems, so a new list shows up on screen only after the items are
     * rebuilt.
     */
    var suggestions: List<String> = emptyList()
    var onIconSelected: (icon: HabitIcon) -> Unit = {}
    var onSelectIconClicked: () -> Unit = {}
    var onColorClicked: (color: String) -> Unit = {}

    /**
     * Appends rows in display order into a nullable list and strips nulls at the end, so
     * conditional rows can be added with plain += without breaking the sequence.
     */
    override fun createItems(data: HabitCreationState): List<AbstractItem<*>> {
        val items =
            mutableListOf<AbstractItem<*>?>(
                ItemCreateHabitName(
                    name = data.name,
                    isWarningExists = data.isWarningExists,
                    suggestions = suggestions,
                    color = data.color,
                    icon = data.icon.res,
                    onNameChanged = onNameChanged,
                    onSuggestionClicked = onSuggestionClicked
                )
            )

        val iconsWithIcon = HabitIcons.getIconsWithIcon(data.icon)
        // The add-icon item is appended after the mapped icons, so it sits at index
        // iconsWithIcon.size and selectedIconPosition, taken from iconsWithIcon, can never point
        // at it.
        val icons = iconsWithIcon.map { ItemCreateHabitIcon(it) } + ItemCreateHabitAddIcon()
        // indexOf yields -1 when data.icon is not in the list, and that -1 is passed on unchanged
        // as the selected index.
        val selectedIconPosition = iconsWithIcon.indexOf(data.icon)
        items.add(
            ItemCreateHabitIcons(
                iconItems = icons,
                selectedIndex = selectedIconPosition,
                onIconSelected = onIconSelected,
                onSelectIconClicked = onSelectIconClicked,
            )
        )

        val colors = HabitColors.colors.map { ItemCreateHabitColor(it) }
        // Same rule as the icons: a color string not found in HabitColors.colors gives -1, e.g.
        // any value outside that fixed palette.
        val selectedColorPosition = HabitColors.colors.indexOf(data.color)
        items.add(
            ItemCreateHabitColors(
                colorItems = colors,
                selectedIndex = selectedColorPosition,
                onColorClicked = onColorClicked
            )
        )
        // Only REPEATS and TIME goals get a target row; every other goal type contributes a null
        // here.
        items += when (data.habitType) {
            HabitGoalType.REPEATS -> {
                ItemCreateHabitTargetRepeats(
                    count = data.repeats,
                    entityName = data.repeatEntityName,
                    onCountChanged = onCountChanged,
                    onEntityNameClicked = onRepeatEntityClicked
                )
            }
            HabitGoalType.TIME -> {
                ItemCreateHabitTargetTime(data.targetTimeSeconds)
            }
            else -> {
                null
            }
        }
        items += ItemCreateHabitRepeatType(data.repeatType)
        // The day picker row follows the repeat type row only for PREFERRED_DAYS, so switching
        // repeat type adds or removes one row at this position.
        if (data.repeatType == HabitRepeatTypeState.PREFERRED_DAYS) {
            items += ItemCreateHabitRepeatDays(data.repeatDays)
        }
        items += ItemCreateHabitFinishDateType(data.duration)
        // The date row appears directly after the finish date type row only when the duration is
        // CERTAIN_DAY.
        if (data.duration == HabitDurationType.CERTAIN_DAY) {
            items += ItemCreateHabitFinishDate(data.finishDate)
        }
        items += ItemCreateHabitNotifications(
            notifications = data.notifications,
            onAddNewClicked = onAddNotificationClicked,
            onRemoveClicked = onRemoveNotificationClicked
        )
        Timber.d("TESTING create habit id is ${data.id}")
        // The delete row is the last item and appears only when the state carries a non-null id.
        if (data.id != null) {
            items += ItemCreateHabitDelete()
        }

        // Goal types without a target item leave a null entry behind
        return items.filterNotNull()
    }
}
