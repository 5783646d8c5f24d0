/*
 * A Click event carrying the id of the task whose check button was tapped.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

class Checked(val uuid: String) : Click()
