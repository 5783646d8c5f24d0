package com.beldevia.uicore.systembar

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Sets the status bar icon colour for the lifetime of [attach]'s lifecycle and restores the
 * activity's previous one when that lifecycle is destroyed.
 */
class SystemBarController {
    private var activity: Activity? = null

    fun attach(lifecycle: Lifecycle, activity: Activity) {
        this.activity = activity
        val wasLight = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                activity.setLightStatusBar(wasLight)
                this.activity = null
            }
        })
    }

    /**
     * Light icons go on a dark status bar, so they mean a status bar that is not light.
     */
    fun update(lightIcons: Boolean) {
        activity?.setLightStatusBar(!lightIcons)
    }
}

/**
 * A light status bar has dark icons.
 */
fun Activity.setLightStatusBar(light: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
}
