/*
 * Navigation screen that builds the to-do list fragment without arguments.
 */
package com.beldevia.ticktime.phone.navigation

import com.beldevia.navigation.screens.FragmentScreen
import com.beldevia.ticktime.phone.screens.todo.ToDoFragment

class ToDoScreen(): FragmentScreen() {
    override fun createFragment(): ToDoFragment = ToDoFragment.newInstance()
}
