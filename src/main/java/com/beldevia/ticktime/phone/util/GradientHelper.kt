/*
 * Animates a view's top-to-bottom gradient background toward colors emitted by the gradient
 * manager, following a lifecycle. The drawable is built once and attached whenever a target view
 * is set; after start, each color emission animates the end color from the last animated value to
 * the new one, rewriting the drawable's colors every frame. Destroy drops the view and cancels the
 * main scope, ending collection.
 */
package com.beldevia.ticktime.phone.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.beldevia.datacore.coroutines.SerialJob
import com.beldevia.datacore.extensions.into
import com.beldevia.ticktime.phone.util.gradient.GradientManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class GradientHelper(private val gradientManager: GradientManager, private val defaultColor: Int) :
    LifecycleObserver {

    private var gradient = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM, gradientManager.colors.colors
    )
    private val argbEvaluator = ArgbEvaluator()

    private val serialJob = SerialJob()

    private val scope = MainScope()


    var targetView: View? = null
        set(value) {
            value?.background = gradient
            field = value
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        targetView = null
        scope.cancel()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Fresh on every start and beginning at the default color; the update listener mutates it,
        // so each later animation starts from where the previous one left off.
        val color = ColorData(defaultColor, defaultColor, defaultColor)

        gradientManager.colorFlow.onEach {
            Timber.d("TEST = $it")
            val colorAnimation = ValueAnimator.ofObject(
                argbEvaluator, color.endColor, it.endColor
            )
            colorAnimation.addUpdateListener { animator ->
                colorAnimation.duration = ANIMATION_DURATION

                color.endColor = animator.animatedValue as Int
                gradient.colors = color.colors
            }
            colorAnimation.start()
        }.launchIn(scope).into(serialJob)
    }
}
