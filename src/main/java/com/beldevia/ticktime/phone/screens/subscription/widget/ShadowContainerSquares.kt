/*
 * Draws three rounded boxes side by side (white, translucent blue, white), each with a drop shadow
 * offset down and right. The constructor sets up both paints and their shadow layers once.
 * onMeasure then rebuilds the three rectangles from the measured width, and onDraw paints
 * whichever rectangles exist, so nothing is drawn before the first measure pass.
 */
package com.beldevia.ticktime.phone.screens.subscription.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.beldevia.ticktime.phone.R
import com.beldevia.uicore.adjustAlpha
import com.beldevia.uicore.dpToPx

class ShadowContainerSquares @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private var blueColor: Int
  private var shadowColor: Int

  private var shadowRadius: Float
  private var shadowY: Float
  private var shadowX: Float

  private var paintWhite = Paint()
  private val paintBlue = Paint()

  private var rectOne: RectF? = null
  private var rectTwo: RectF? = null
  private var rectThree: RectF? = null

  private val cornersSize = 15.dpToPx.toFloat()

  init {
    paintWhite.isAntiAlias = true
    shadowRadius = 12.dpToPx.toFloat()
    shadowY = 8.dpToPx.toFloat()
    shadowX = 8.dpToPx.toFloat()

    paintBlue.isAntiAlias = true
    shadowColor = Color.BLACK.adjustAlpha(0.11f)
    blueColor = ContextCompat.getColor(context, R.color.text_main_blue).adjustAlpha(0.30f)

    // shadow layers are drawn with software rendering
    setLayerType(LAYER_TYPE_SOFTWARE, null)

    paintWhite.color = Color.WHITE
    paintBlue.color = blueColor

    applyShadowToPaint()
  }

  /**
   * Both paints share a 12dp blur and an 8dp, 8dp offset. The white boxes cast the 11%-alpha black
   * shadow, while the blue box casts a shadow in its own 30%-alpha blue, so init assigns both
   * colours before calling this.
   */
  private fun applyShadowToPaint() {
    paintWhite.setShadowLayer(shadowRadius, shadowX, shadowY, shadowColor)
    paintBlue.setShadowLayer(shadowRadius, shadowX, shadowY, blueColor)
  }

  private fun calculateRects(width: Float) {
    val padding = 15.dpToPx
    // Four 15dp gaps (left edge, between each pair, right edge) share the width with three equal
    // boxes. For example, with width 1080px at density 3, padding is 45px and rectWidth is (1080 -
    // 180) / 3 = 300, giving boxes at 45–345, 390–690 and 735–1035.
    val rectWidth = (width - padding * 4) / 3
    // This is the bottom edge. The boxes are always 0 to 125dp tall, whatever
    // height was measured.
    val bottom = 125.dpToPx.toFloat()
    rectOne = RectF(padding.toFloat(), 0f, padding + rectWidth, bottom)
    rectTwo = RectF(2 * padding + rectWidth, 0f, 2 * padding + 2 * rectWidth, bottom)
    rectThree = RectF(
      3 * padding + 2 * rectWidth,
      0f,
      3 * padding + 3 * rectWidth,
      bottom
    )
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    rectOne?.also { canvas.drawRoundRect(it, cornersSize, cornersSize, paintWhite) }
    rectTwo?.also { canvas.drawRoundRect(it, cornersSize, cornersSize, paintBlue) }
    rectThree?.also { canvas.drawRoundRect(it, cornersSize, cornersSize, paintWhite) }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    calculateRects(measuredWidth.toFloat())
  }

}
