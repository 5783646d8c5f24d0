/*
 * Defines the main screen's events: showing hints, or a drop animation tied to a clicked view and
 * timer.
 */
package com.beldevia.ticktime.phone.screens.mainactivity

import android.view.View

import com.beldevia.ticktime.data.model.Timer

sealed class MainScreenEvents {
    object ShowHints : MainScreenEvents()
    data class DropAnimation(val clickedView: View, val timer: Timer) : MainScreenEvents()
}
