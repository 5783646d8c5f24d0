/*
 * Holds a three-color gradient and publishes it through colorFlow. Each time the timer interactor
 * emits, the end color becomes the active timer's icon color, or main_color when there is none. A
 * caller can show a temporary end color with setTempGradientColor and return to the stored colors
 * with restoreGradient.
 */
package com.beldevia.ticktime.phone.util.gradient

import android.content.Context

import androidx.annotation.ColorInt

import com.beldevia.ticktime.data.interactors.ITimerRunnerInteractor
import com.beldevia.ticktime.phone.R
import com.beldevia.ticktime.phone.util.ColorData
import com.beldevia.ticktime.phone.util.getCompatColor

import org.koin.core.component.KoinComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.GlobalScope

class GradientManager(val context: Context) : KoinComponent {

    var colors: ColorData = ColorData(
        context.getCompatColor(R.color.main_color),
        context.getCompatColor(R.color.main_color),
        context.getCompatColor(R.color.main_color)
    )

    // Lazily resolves the timer interactor from the Koin scope
    private val timerRepositoryDelegate: Lazy<ITimerRunnerInteractor> = inject()

    private val timerRepository: ITimerRunnerInteractor
        get() = timerRepositoryDelegate.value

    private val _colorFlow: MutableStateFlow<ColorData> = MutableStateFlow(colors)
    val colorFlow: Flow<ColorData> = _colorFlow

    /**
     * Collects in GlobalScope for as long as the flow lasts; a timer emission also replaces any
     * temporary color being shown.
     */
    init {
        timerRepository.activeTimerFlow().onEach {
            colors = this.colors.copy(
                endColor = it?.timer?.iconColor ?: context.getCompatColor(R.color.main_color)
            )
            _colorFlow.value = colors
        }.launchIn(GlobalScope)
    }

    /**
     * Publishes the color without saving it into colors, so restoreGradient can undo it.
     */
    fun setTempGradientColor(@ColorInt color: Int) {
        _colorFlow.value = colors.copy(
            endColor = color
        )
    }

    fun restoreGradient() {
        _colorFlow.value = colors
    }
}
