/*
 * Draws a ring of radial tick marks that brighten along an arc whose size in degrees is set by
 * setDegrees, plus a rounded button with a blurred shadow at the top. setup must run before draw
 * because it supplies the center, the ring band and the pixel stroke widths; until then all sizes
 * are zero. Each tick is a vertical line at the top, and the canvas is rotated about the center
 * between ticks.
 */
package com.beldevia.ticktime.phone.util.drawable

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class TimerDrawable : Drawable() {
    private var center: Float = 0f
    private var widthRing: Float = 0f
    private var buttonWidth: Float = 0f
    private var degrees: Float = 0f
    private var buttonHeight: Float = 0f
    private var padding: Float = 0f
    private var pxInDp: Float = 0f
    private var paddingShadow: Float = 0f

    /**
     * Rotation per tick; 0..360 gives 181 ticks, and the first and last overlap.
     */
    private val stepDegrees = 2
    private val widthBlur = 16f
    private val cornerButton = 8f
    private val paddingRing = 3f
    private val lineWidth = 1.5f
    private val degreesTail = 180f

    private val paint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.STROKE
    }

    private val paintRect = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
    }

    private val paintBg = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.STROKE
        alpha = 100
    }

    private val paintBlur = Paint().apply {
        color = Color.WHITE
        maskFilter = BlurMaskFilter(8f, BlurMaskFilter.Blur.NORMAL)
        style = Paint.Style.STROKE
        strokeWidth = widthBlur
    }

    private val paintBlurRect = Paint().apply {
        color = Color.WHITE
        maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()

        // Tick ends, inset paddingRing dp inside the ring band at each end.
        val startPadding = padding + paddingRing * pxInDp
        val endPadding = padding + widthRing - paddingRing * pxInDp


        // Length of the fading tail, capped at degreesTail
        val deg = if (degreesTail > degrees) degrees else degreesTail

        // After i steps the canvas is rotated i degrees clockwise, so the ticks with i above 360 -
        // degrees form the arc that ends at the top.
        for (i in 0..360 step stepDegrees) {
            // Glow alpha rises from 0 to 255 over the last deg degrees: with degrees 90, i 300
            // gives (300 - 270) * 255 / 90 = 85.
            paintBlur.alpha = if (i > 360 - deg) {
                ((i - (360 - deg)) * 255.0 / deg).toInt()
            } else {
                0
            }

            paint.alpha = paintBlur.alpha.takeIf { it > 100 } ?: 100
            // From 180 degrees on, line alpha follows the full turn instead, e.g. 127 at i 180.
            if (degreesTail <= degrees)
                paint.alpha = (i * 255 / 360.0).toInt()

            if (i > 360 - degrees) {
                paint.strokeWidth = lineWidth * pxInDp
                paintBlur.strokeWidth = widthBlur
                canvas.drawLine(
                    center,
                    startPadding,
                    center,
                    endPadding,
                    paintBlur
                )

                canvas.drawLine(
                    center,
                    startPadding,
                    center,
                    endPadding,
                    paint
                )

            } else {
                canvas.drawLine(center, startPadding, center, endPadding, paintBg)
            }
            canvas.rotate(stepDegrees.toFloat(), center, center)
        }


        // Drops the accumulated rotation so the button is drawn upright.
        canvas.restore()
        // Blurred shadow, wider than the button by half the shadow padding on each side, drawn
        // first so it stays behind the button.
        canvas.drawRoundRect(
            center - buttonWidth / 2 - paddingShadow / 2,
            paddingShadow + paddingShadow / 2,
            center + buttonWidth / 2 + paddingShadow / 2,
            buttonHeight + paddingShadow / 2,
            cornerButton * pxInDp,
            cornerButton * pxInDp,
            paintBlurRect
        )

        canvas.drawRoundRect(
            center - buttonWidth / 2,
            paddingShadow * 2,
            center + buttonWidth / 2,
            buttonHeight,
            cornerButton * pxInDp,
            cornerButton * pxInDp,
            paintRect
        )
    }

    /**
     * Only stores the value; a redraw must be requested elsewhere.
     */
    fun setDegrees(degrees: Float) {
        this.degrees = degrees
    }

    fun setup(
        sideSize: Float,
        widthRing: Float,
        pxInDp: Float,
        buttonHeight: Float,
        paddingShadow: Float
    ) {
        this.pxInDp = pxInDp
        this.paddingShadow = paddingShadow
        center = sideSize / 2
        this.widthRing = widthRing
        buttonWidth = buttonHeight / 4
        this.buttonHeight = buttonHeight
        // Centers the ring band in paddingShadow..paddingShadow + buttonHeight: height 40, ring 20
        // and shadow 4 give padding 14, so the band spans 14..34.
        this.padding = paddingShadow + (buttonHeight - widthRing) / 2
        paint.strokeWidth = lineWidth * pxInDp
        paintBg.strokeWidth = lineWidth * pxInDp
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
    )
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
