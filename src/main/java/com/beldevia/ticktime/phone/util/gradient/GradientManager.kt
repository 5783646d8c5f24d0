package com.beldevia.ticktime.phone.util.gradient

import android.content.Context

import androidx.annotation.ColorInt

import com.beldevia.ticktime.data.interactors.ITimerRunnerInteractor
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.ColorData
import com.beldevia.ticktime.phone.util.getCompatColor

import unnamed.aw1
import unnamed.c31
import unnamed.cx1
import unnamed.ev3
import unnamed.ew1
import unnamed.fw1
import unnamed.h31
import unnamed.ic1
import unnamed.j73
import unnamed.mx1
import unnamed.oi2

/**
 * Holds the current ColorData and publishes it on colorFlow. iconColor follows the active timer.
 */
class GradientManager(val context: Context) : aw1 {

    var colors: ColorData = ColorData(
        context.getCompatColor(R.color.main_color),
        context.getCompatColor(R.color.main_color),
        context.getCompatColor(R.color.main_color)
    )

    // Lazily resolves the timer interactor from the Koin scope
    private val timerRepositoryDelegate: cx1 = mx1.b(ew1.a.b()) {
        val component: aw1 = this
        val scope = if (component is fw1) component.a() else component.getKoin().d().b()
        scope.c(j73.b(ITimerRunnerInteractor::class.java), null, null)
    }

    private val timerRepository: ITimerRunnerInteractor
        get() = timerRepositoryDelegate.getValue() as ITimerRunnerInteractor

    private val _colorFlow: oi2<ColorData> = ev3.a(colors)
    val colorFlow: c31<ColorData> = _colorFlow

    init {
        // Every active-timer emission rewrites the stored colors, so restoreGradient returns to
        // them. With no timer or no icon colour, main_color is used.
        h31.B(h31.D(timerRepository.activeTimerFlow()) {
            colors = this.colors.copy(
                iconColor = it?.timer?.iconColor ?: context.getCompatColor(R.color.main_color)
            )
            _colorFlow.value = colors
        }, ic1.a)
    }

    /**
     * Changes only the flow and not colors, so restoreGradient or the next timer emission undoes
     * it.
     */
    fun setTempGradientColor(@ColorInt color: Int) {
        _colorFlow.value = colors.copy(
            iconColor = color
        )
    }

    fun restoreGradient() {
        _colorFlow.value = colors
    }
}
