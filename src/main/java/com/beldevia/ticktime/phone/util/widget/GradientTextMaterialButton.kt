/*
 * Material button whose text is painted with a horizontal linear gradient of up to three colors,
 * taken from XML or from setGradientColors. The shader is rebuilt on every measure because its x
 * range comes from the measured width, the icon and the paddings.
 */
package com.beldevia.ticktime.phone.util.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import com.google.android.material.button.MaterialButton
import com.beldevia.ticktime.phone.R

import timber.log.Timber

class GradientTextMaterialButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    private val gradientColors by lazy { mutableListOf<Int>() }

    init {
        // Unset colors read as -1 and are dropped; an attribute set to opaque white is also -1, so
        // it is dropped too.
        val array = context.obtainStyledAttributes(attrs, R.styleable.GradientTextMaterialButton)
        try {
            setGradientColors(
                listOfNotNull(
                    array.getColor(R.styleable.GradientTextMaterialButton_gtmbStartColor, -1)
                        .takeIf { it != -1 },
                    array.getColor(R.styleable.GradientTextMaterialButton_gtmbCenterColor, -1)
                        .takeIf { it != -1 },
                    array.getColor(R.styleable.GradientTextMaterialButton_gtmbEndColor, -1)
                        .takeIf { it != -1 })
            )
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            array.recycle()
        }

    }

    private fun updateGradient() {
        // Fewer than two colors cannot form a gradient, so the plain text color is used.
        if (gradientColors.size <= 1) {
            paint.shader = null
            return
        }
        val iconWidth = this.icon?.intrinsicWidth?.toFloat() ?: 0f
        val iconPadding = if (this.icon != null) this.iconPadding.toFloat() else 0f

        val textWidth = measuredWidth - iconWidth - paddingStart - paddingEnd - iconPadding
        val text = transformationMethod?.getTransformation(this.text, this)?.toString()
            ?: this.text.toString()

        val measureText = paint.measureText(text).coerceAtMost(textWidth)

        // Centers the text span, shifted for the icon: width 200, text 80 and no icon give startX
        // 60 and endX 140.
        val startX = (measuredWidth - measureText - iconWidth + iconPadding) / 2
        val endX = startX + measureText

        // Spreads the stops evenly, so three colors give 0, 0.5 and 1; CLAMP holds the end colors
        // beyond the span.
        val positions = gradientColors.mapIndexed { index: Int, _: Int ->
            index / gradientColors.lastIndex.toFloat()
        }
        val shader = LinearGradient(
            startX, 0f, endX, 0f,
            gradientColors.toIntArray(), positions.toFloatArray(), Shader.TileMode.CLAMP
        )

        paint.shader = shader
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateGradient()
    }

    /**
     * Sets the shader but does not itself invalidate the view.
     */
    fun setGradientColors(colors: List<Int>) {
        gradientColors.clear()
        gradientColors.addAll(colors)
        updateGradient()
    }
}
