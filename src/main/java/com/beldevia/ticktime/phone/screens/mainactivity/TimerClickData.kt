/*
 * Pairs a timer with the view that was clicked for it.
 */
package com.beldevia.ticktime.phone.screens.mainactivity

import android.view.View

import com.beldevia.ticktime.data.model.Timer

data class TimerClickData(val timer: Timer, val view: View)
