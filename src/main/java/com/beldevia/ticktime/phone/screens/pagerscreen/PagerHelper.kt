/*
 * Translates between the three identities of each of the five pager pages and builds the
 * navigation screen for a page. The three identities are a zero-based position, a
 * bottom-navigation menu item id and a scope-name tag. A position becomes a tag through
 * getPageTagForPosition, and getScreenForScopeName turns that tag into a screen, while positions
 * and menu ids convert both ways. The five entries must stay in the same order in every when
 * block, and any value outside them throws.
 */
package com.beldevia.ticktime.phone.screens.pagerscreen

import com.beldevia.navigation.screens.BaseAppScreen
import com.beldevia.navigation.screens.CustomSupportScreen
import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.navigation.FocusScreen
import com.beldevia.ticktime.phone.navigation.MainScreen
import com.beldevia.ticktime.phone.navigation.StatisticsScreen
import com.beldevia.ticktime.phone.navigation.TimeLineScreen
import com.beldevia.ticktime.phone.navigation.ToDoScreen

object PagerHelper {

    /**
     * Should return pageTag for corresponding position.
     * Used with PageContainerFragment newInstance method as arg.
     *
     * @param forPosition: Int = items index int viewpage
     */
    fun getPageTagForPosition(forPosition: Int): String {
        // Position 2 gives "scope_three", which getScreenForScopeName maps to FocusScreen; a
        // position of 5 or -1 throws IndexOutOfBoundsException.
        return when(forPosition) {
            0 -> SCOPE_NAME_ONE
            1 -> SCOPE_NAME_TWO
            2 -> SCOPE_NAME_THREE
            3 -> SCOPE_NAME_FOUR
            4 -> SCOPE_NAME_FIVE
            else -> throw IndexOutOfBoundsException("Index $forPosition is slishkom mnogo!")
        }
    }

    /**
     * Should return menuItemId for corresponding position.
     *
     * @param forPosition: Int = items index int viewpage
     */
    fun getMenuItemIdForPosition(forPosition: Int): Int {
        // Follows the same order as getPageTagForPosition, so position 2 is both the focus menu
        // item and the FocusScreen tag.
        return when(forPosition) {
            0 -> R.id.timer
            1 -> R.id.todolist
            2 -> R.id.focus
            3 -> R.id.timeline
            4 -> R.id.statistics
            else -> throw IndexOutOfBoundsException("Mnogovato")
        }
    }

    /**
     * Should return position for corresponding menu item id
     *
     * @param menuItemId - bottom navigation menu item id
     */
    fun getPositionForMenuItemId(menuItemId: Int): Int {
        // Inverse of getMenuItemIdForPosition: R.id.timeline gives 3, and
        // getMenuItemIdForPosition(3) gives R.id.timeline back; an id from any other menu throws.
        return when {
            menuItemId == R.id.timer -> {0}
            menuItemId == R.id.todolist -> {1}
            menuItemId == R.id.focus -> {2}
            menuItemId == R.id.timeline -> {3}
            menuItemId == R.id.statistics -> {4}
            else -> throw IllegalArgumentException("Unknown menu id")
        }
    }

    /**
     * Should return screen for corresponding scopeName
     *
     * @param scopeName - screen scope name
     */
    fun getScreenForScopeName(scopeName: String): BaseAppScreen {
        // Each call builds a new screen with NO_ANIMATION set through apply before returning it; a
        // tag that is not one of the five constants throws.
        return when (scopeName) {
            SCOPE_NAME_ONE -> {
                MainScreen().apply {
                    withCustomAnimation(CustomSupportScreen.NO_ANIMATION)
                }
            }
            SCOPE_NAME_TWO -> {
                ToDoScreen().apply {
                    withCustomAnimation(CustomSupportScreen.NO_ANIMATION)
                }
            }
            SCOPE_NAME_THREE -> {
                FocusScreen().apply {
                    withCustomAnimation(CustomSupportScreen.NO_ANIMATION)
                }
            }
            SCOPE_NAME_FOUR -> {
                TimeLineScreen().apply {
                    withCustomAnimation(CustomSupportScreen.NO_ANIMATION)
                }
            }
            SCOPE_NAME_FIVE -> {
                StatisticsScreen().apply {
                    withCustomAnimation(CustomSupportScreen.NO_ANIMATION)
                }
            }
            else -> throw IllegalArgumentException("Unknown scope name $scopeName")
        }
    }

    /**
     * These are private, so callers can obtain the tags only through getPageTagForPosition.
     */
    private const val SCOPE_NAME_ONE = "scope_one"
    private const val SCOPE_NAME_TWO = "scope_two"
    private const val SCOPE_NAME_THREE = "scope_three"
    private const val SCOPE_NAME_FOUR = "scope_four"
    private const val SCOPE_NAME_FIVE = "scope_five"
}
