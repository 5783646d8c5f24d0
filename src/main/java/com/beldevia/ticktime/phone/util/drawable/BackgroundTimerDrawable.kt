/*
 * Draws a circular clock-style dial made of a filled disc, an optional scale band under a radial
 * gradient, a translucent outer ring and 60 tick marks. setup must run before the first draw
 * because it computes the center and insets that every radius depends on. setupGradient should
 * follow setup, since the shader captures the center when it is built. Lengths kept as dp fields
 * are multiplied by pxInDp when drawn.
 */
package com.beldevia.ticktime.phone.util.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable

class BackgroundTimerDrawable: Drawable() {

    private val paintBg = Paint().apply {
        isAntiAlias = true
    }
    private val paintLight = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.STROKE
        alpha = 153
    }
    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.STROKE
    }
    private val paintRing = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        alpha = 33
        style = Paint.Style.STROKE
    }
    /**
     * Six degrees per mark gives 60 marks around the circle.
     */
    private val stepDegrees: Int = 6

    private val lineWidth = 1f // dp
    private val lineLightWidth = 2f // dp
    private val lineBoldWidth = 4f // dp
    private val lineLength = 8f // dp
    private val lineShortLength = 2f // dp
    private var backgroundPadding = 16f // dp
    private var scalePadding = 2f // dp

    private var baseColor: Int = Color.WHITE
    private var gradientColor: Int = Color.WHITE
    private var gradientPaint = Paint().apply {
        alpha = 220
    }

    private var scaleBg: Paint = Paint().apply {
        color = Color.WHITE
        alpha = 200
        style = Paint.Style.STROKE
    }

    private var gradientRadius = 0f
    private var center = 0f
    private var padding = 0f

    private var widthRing = 0f
    private var buttonHeight = 0f

    private var pxInDp = 0f
    private var showGradient = false

    private fun applyGradient() {
        // Inside 45% of the radius the fill is solid baseColor, blending to gradientColor at the
        // edge; CLAMP keeps gradientColor beyond the radius.
        val gradient = RadialGradient(
            center, center, gradientRadius,
            intArrayOf(baseColor, gradientColor),
            floatArrayOf(0.45f, 1f),
            Shader.TileMode.CLAMP,
        )
        gradientPaint.shader = gradient
    }

    override fun draw(canvas: Canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        // Later circles paint over earlier ones, so the order of calls sets the layering. This
        // disc stops 16dp inside the ring's inner edge.
        canvas.drawCircle(
            center, center,
            center - padding - widthRing - backgroundPadding * pxInDp, paintBg
        )

        if (showGradient) {
            // The 16dp band, centered 10dp inside the ring's inner edge, covers 2dp to 18dp
            // inward, which is where the ticks fall. The gradient disc, reaching to 2dp, is then
            // drawn over it.
            canvas.drawCircle(
                center, center,
                center - padding - widthRing -
                        (backgroundPadding / 2 + scalePadding) * pxInDp,
                scaleBg
            )
            canvas.drawCircle(
                center, center, center - padding - widthRing - scalePadding * pxInDp,
                gradientPaint
            )
        }
        // Centered half a ring width in with a stroke of widthRing, the ring's outer edge lies
        // exactly padding from the bounds. With size 400, padding 14 and widthRing 20, it spans
        // radii 166 to 186.
        canvas.drawCircle(
            center, center, center - padding - widthRing / 2,
            paintRing
        )
        canvas.save()
        // Each mark is drawn pointing down from the top, and then the canvas turns 6° about the
        // center. save and restore discard the accumulated rotation.
        for (i in 0 until 360 step stepDegrees) {
            if (i % 30 == 0) {
                // Every 30° gets a full 8dp mark, 12 in all. These are 4dp wide at the four
                // quarter positions and 2dp wide otherwise.
                paint.strokeWidth = if (i % 90 == 0) lineBoldWidth * pxInDp else lineLightWidth * pxInDp
                canvas.drawLine(
                    center,
                    padding + widthRing + scalePadding * pxInDp,
                    center,
                    padding + widthRing + (lineLength + scalePadding) * pxInDp,
                    paint
                )
            } else {
                // Minor marks are 2dp long and centered in the 8dp span: (8 - 2) / 2 gives a 3dp
                // offset, so they run from 3dp to 5dp past the scale padding.
                canvas.drawLine(
                    center,
                    padding + widthRing + ((lineLength - lineShortLength) / 2 + scalePadding) * pxInDp,
                    center,
                    padding + widthRing + ((lineLength - lineShortLength) / 2 + lineShortLength + scalePadding) * pxInDp,
                    paintLight
                )
            }
            canvas.rotate(stepDegrees.toFloat(), center, center)
        }
        canvas.restore()
    }

    /**
     * Alpha and color filters from callers are ignored, and each paint keeps its own fixed alpha.
     */
    override fun setAlpha(alpha: Int) = Unit

    override fun setColorFilter(filter: ColorFilter?) = Unit

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun setup(
        size: Float,
        widthRing: Float,
        pxInDp: Float,
        buttonHeight: Float,
        padding: Float,
        ringColor: Int,
    ) {
        this.pxInDp = pxInDp
        center = size / 2f
        this.widthRing = widthRing
        this.buttonHeight = buttonHeight
        // Centers the ring on a button of buttonHeight. With buttonHeight 40, widthRing 20 and
        // padding 4, the inset is (40 - 20) / 2 + 4 = 14.
        this.padding = (this.buttonHeight - this.widthRing) / 2f + padding

        paintRing.strokeWidth = widthRing
        paintLight.strokeWidth = lineWidth * pxInDp
        paintBg.color = ringColor
        scaleBg.strokeWidth = backgroundPadding * pxInDp

        if (baseColor != Color.WHITE &&
            gradientColor != Color.WHITE
        ) applyGradient()
    }

    fun showGradient(isShow: Boolean) {
        showGradient = isShow
    }

    fun setupGradient(radius: Float, baseColor: Int) {
        this.baseColor = baseColor
        this.gradientColor = Color.WHITE
        gradientRadius = radius
        applyGradient()
    }
}
