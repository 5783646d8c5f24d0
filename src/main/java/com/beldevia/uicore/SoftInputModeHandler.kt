package com.beldevia.uicore

import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Sets the activity window's soft input mode while a fragment is resumed and restores the previous
 * mode when it pauses.
 */
class SoftInputModeHandler(private val resizeType: ResizeType) {

    fun attachToFragment(fragment: Fragment) {
        var previousMode = 0
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            val window = fragment.activity?.window ?: return@LifecycleEventObserver
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    previousMode = window.attributes.softInputMode
                    window.setSoftInputMode(resizeType.mode)
                }
                Lifecycle.Event.ON_PAUSE -> window.setSoftInputMode(previousMode)
                else -> Unit
            }
        })
    }

    enum class ResizeType(val mode: Int) {
        RESIZE(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
