package com.beldevia.uicore

import android.view.View
import com.mikepenz.fastadapter.GenericItem

/**
 * mapped click data for subscription to click listener
 */
data class FastAdapterClickData<T : GenericItem>(
    val v: View?,
    val item: T,
    val position: Int
)
