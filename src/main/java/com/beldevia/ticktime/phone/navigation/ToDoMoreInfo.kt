/*
 * Dialog screen for to-do details; the caller's tag identifies the dialog, and both the to-do id
 * and the timer id are forwarded to the fragment factory.
 */
package com.beldevia.ticktime.phone.navigation

import androidx.fragment.app.Fragment

import com.beldevia.navigation.screens.DialogFragmentScreen
import com.beldevia.ticktime.phone.screens.todo.todomoreinfo.ToDoInfoFragment

class ToDoMoreInfo(
    override val tag: String,
    val idToDo : String,
    val idTimer : String
) : DialogFragmentScreen {
    override fun getFragment(): Fragment = ToDoInfoFragment.newInstance(idToDo, idTimer)
}
