/*
 * A Click subtype holding a timer's uuid together with a to-do id.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

class StartTimer(val uuidTimer: String, val idToDo: String) : Click()
