package com.beldevia.uicore

import android.view.View
import unnamed.g0

/**
 * mapped click data for subscription to click listener
 */
data class FastAdapterClickData<T : g0<*>>(
    val v: View?,
    val item: T,
    val position: Int
)
