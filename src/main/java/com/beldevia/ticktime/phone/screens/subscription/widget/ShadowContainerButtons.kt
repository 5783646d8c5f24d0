/*
 * View that draws three white rounded rectangles stacked vertically, each with a soft offset drop
 * shadow. The rectangles are rebuilt on every measure from the measured width, and onDraw paints
 * whichever exist. Before the first measure, nothing is drawn.
 */
package com.beldevia.ticktime.phone.screens.subscription.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.beldevia.uicore.adjustAlpha
import com.beldevia.uicore.dpToPx

class ShadowContainerButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paintWhite = Paint().apply { isAntiAlias = true }
    private var shadowRadius = 12.dpToPx.toFloat()
    private var shadowY = 8.dpToPx.toFloat()
    private var shadowX = 8.dpToPx.toFloat()
    private var shadowColor = Color.BLACK.adjustAlpha(0.11f)
    private val cornersSize = 15.dpToPx.toFloat()

    private var rectOne: RectF? = null
    private var rectTwo: RectF? = null
    private var rectThree: RectF? = null

    /**
     * setShadowLayer on shapes needs software rendering on older Android versions, so the layer
     * type is set before the shadow is applied.
     */
    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paintWhite.color = Color.WHITE
        applyShadowToPaint()
    }

    /**
     * Each rectangle is 60dp tall with 15dp side insets and 15dp gaps. For width 360dp they span x
     * 15–345dp and y 0–60, 75–135 and 150–210dp, whatever the height.
     */
    private fun calculateRects(width: Float, height: Float) {
        val rectSizeWidth = 15.dpToPx.toFloat()
        val rectSizeHeight = 60.dpToPx.toFloat()
        rectOne = RectF(rectSizeWidth, 0f, width - rectSizeWidth, rectSizeHeight)
        rectTwo = RectF(rectSizeWidth, rectSizeHeight + rectSizeWidth, width - rectSizeWidth, rectSizeHeight * 2 + rectSizeWidth)
        rectThree = RectF(rectSizeWidth, rectSizeHeight * 2 + rectSizeWidth * 2, width - rectSizeWidth, rectSizeHeight * 3 + rectSizeWidth * 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rectOne?.let { canvas.drawRoundRect(it, cornersSize, cornersSize, paintWhite) }
        rectTwo?.let { canvas.drawRoundRect(it, cornersSize, cornersSize, paintWhite) }
        rectThree?.let { canvas.drawRoundRect(it, cornersSize, cornersSize, paintWhite) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        calculateRects(measuredWidth.toFloat(), measuredHeight.toFloat())
    }

    private fun applyShadowToPaint() {
        paintWhite.setShadowLayer(shadowRadius, shadowX, shadowY, shadowColor)
    }
}
