/*
 * A Click subtype that pairs a timer's uuid with a to-do id.
 */
package com.beldevia.ticktime.phone.screens.todo.adapter

class MoreInfo(val uuidTimer: String, val idToDo: String) : Click()
