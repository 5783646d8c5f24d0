/*
 * Draws a rounded-rectangle card with three layers: a filled background, a translucent white
 * outline inset by half the stroke, and a white progress line that runs clockwise along that
 * outline from the top centre. onMeasure builds all three paths from the measured size, and
 * setProgress rebuilds the outline and progress paths. onDraw only paints whatever paths are
 * cached, so nothing shows before the first measure. setColor changes only the background fill and
 * redraws without rebuilding any path.
 */
package com.beldevia.ticktime.habits

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.beldevia.uicore.dpToPx

import kotlin.math.PI

class HabitProgressCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleAttr: Int = 0
) : View(context, attributeSet, styleAttr) {

    /**
     * Track drawn under the progress line, in white at reduced alpha.
     */
    private val strokePaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#66ffffff")
        strokeWidth = 4.dpToPx.toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        strokeWidth = 4.dpToPx.toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLUE
        style = Paint.Style.FILL
    }

    /**
     * Null until the first onMeasure; onDraw skips any path that is still null.
     */
    private var backgroundPath: Path? = null
    private var strokePath: Path? = null
    private var progressPath: Path? = null

    /**
     * Fraction of the outline to cover: 0 draws no progress, and 1 or more draws the whole
     * outline. Stays at 0.95 until setProgress is called.
     */
    private var progress = 0.95f
    private var cornersRadius = 16.dpToPx.toFloat()
    /**
     * Used only for path geometry; the paints set their own 4dp width, so both must change
     * together for the stroke to stay inside the view.
     */
    private var strokeWidth = 4.dpToPx.toFloat()

    private fun generateBackgroundPath(width: Int, height: Int) {
        // Corner boxes are enlarged by strokeWidth, so the fill's corner arcs are slightly wider
        // than the outline's.
        val diameter = cornersRadius * 2 + strokeWidth

        val topRightCorner = RectF(
            width - diameter,
            0f,
            width.toFloat(),
            diameter
        )
        val bottomRightCorner = RectF(
            width - diameter,
            height - diameter,
            width.toFloat(),
            height.toFloat()
        )
        val bottomLeftCorner = RectF(
            0f,
            height - diameter,
            diameter,
            height.toFloat()
        )
        val topLeftCorner = RectF(
            0f,
            0f,
            diameter,
            diameter
        )
        // Goes clockwise from the top centre back to it: top edge, right, bottom, left, joined by
        // quarter arcs. arcTo adds a connecting line from the current point to each arc's start.
        backgroundPath = Path().apply {
            moveTo(width / 2f, 0f)
            lineTo(width - cornersRadius, 0f)
            arcTo(topRightCorner, -90f, 90f)
            lineTo(width.toFloat(), height - cornersRadius)
            arcTo(bottomRightCorner, 0f, 90f)
            lineTo(cornersRadius, height.toFloat())
            arcTo(bottomLeftCorner, 90f, 90f)
            lineTo(0f, cornersRadius)
            arcTo(topLeftCorner, 180f, 90f)
            lineTo(width / 2f, 0f)
        }
    }

    /**
     * Everything is inset by half the stroke so the full stroke width stays inside the view's
     * bounds.
     */
    private fun generatePath(width: Int, height: Int) {
        val diameter = cornersRadius * 2
        val left = strokeWidth / 2
        val top = strokeWidth / 2
        val right = width - strokeWidth / 2
        val bottom = height - strokeWidth / 2

        val topRightCorner = RectF(
            width - strokeWidth / 2 - diameter,
            top,
            width - strokeWidth / 2f,
            diameter + top
        )
        val bottomRightCorner = RectF(
            width - strokeWidth / 2 - diameter,
            bottom - diameter,
            width - strokeWidth / 2f,
            height - strokeWidth / 2f
        )
        val bottomLeftCorner = RectF(
            left,
            height - strokeWidth / 2 - diameter,
            diameter + left,
            bottom
        )
        val topLeftCorner = RectF(
            left,
            top,
            diameter + left,
            diameter + top
        )

        // Same clockwise route as the background, starting at right / 2 on the top edge; the
        // partial progress path below retraces it.
        strokePath = Path().apply {
            moveTo(right / 2, top)
            lineTo(width - strokeWidth / 2f - cornersRadius, top)
            arcTo(topRightCorner, -90f, 90f)
            lineTo(width - strokeWidth / 2f, bottom - cornersRadius)
            arcTo(bottomRightCorner, 0f, 90f)
            lineTo(cornersRadius + left, bottom)
            arcTo(bottomLeftCorner, 90f, 90f)
            lineTo(left, cornersRadius + top)
            arcTo(topLeftCorner, 180f, 90f)
            lineTo(right / 2, top)
        }

        if (progress == 0.0F) {
            progressPath = null
        } else if (progress >= 1.0F) {
            // Shares the stroke path object, so the full outline is drawn twice, once in each
            // paint.
            progressPath = strokePath
        } else {
            // Length of a quarter circle of radius cornersRadius, πr/2.
            val cornerSize = (PI * cornersRadius).toFloat() / 2F
            val horizontalLineSize = right - cornersRadius * 2
            val verticalLineSize = bottom - cornersRadius * 2

            // Target length along the outline. Example in pixels: width 100, height 60, stroke 4
            // and radius 10 give right 98, bottom 58, horizontal 78, vertical 38, corner 15.71 and
            // a total of about 294.8, so progress 0.5 gives 147.4.
            val progressSize = (horizontalLineSize * 2 + verticalLineSize * 2 + cornerSize * 4) * progress

            progressPath = Path().apply {
                moveTo(right / 2, top)

                // Each level spends one segment's length from the remainder. When enough is left,
                // the whole segment is drawn. Otherwise a partial line, or an arc swept 90° times
                // the remaining fraction, ends the path. The first segment is half the top edge.
                // In the example, 147.4 − 39 − 15.71 − 38 − 15.71 leaves 39.0, which is under 78,
                // so the path stops on the bottom edge at x = 98 − 10 − 39 = 49.
                if (progressSize >= horizontalLineSize / 2) {
                    lineTo(width - strokeWidth / 2f - cornersRadius, top)
                    val leftProgress = progressSize - horizontalLineSize / 2
                    if (leftProgress > cornerSize) {
                        arcTo(topRightCorner, -90f, 90f)
                        val leftProgress2 = leftProgress - cornerSize
                        if (leftProgress2 > verticalLineSize) {
                            lineTo(width - strokeWidth / 2f, bottom - cornersRadius)
                            val leftProgress3 = leftProgress2 - verticalLineSize
                            if (leftProgress3 > cornerSize) {
                                arcTo(bottomRightCorner, 0f, 90f)
                                val leftProgress4 = leftProgress3 - cornerSize
                                if (leftProgress4 > horizontalLineSize) {
                                    lineTo(cornersRadius + left, bottom)
                                    val leftProgress5 = leftProgress4 - horizontalLineSize
                                    if (leftProgress5 > cornerSize) {
                                        arcTo(bottomLeftCorner, 90f, 90f)
                                        val leftProgress6 = leftProgress5 - cornerSize
                                        if (leftProgress6 > verticalLineSize) {
                                            lineTo(left, cornersRadius + top)
                                            val leftProgress7 = leftProgress6 - verticalLineSize
                                            if (leftProgress7 > cornerSize) {
                                                arcTo(topLeftCorner, 180f, 90f)
                                                val leftProgress8 = leftProgress7 - cornerSize
                                                if (leftProgress8 > horizontalLineSize / 2) {
                                                    lineTo(right / 2, top)
                                                } else {
                                                    lineTo(
                                                        left + cornersRadius + leftProgress8,
                                                        top
                                                    )
                                                }
                                            } else {
                                                arcTo(
                                                    topLeftCorner,
                                                    180f,
                                                    90f * (leftProgress7 / cornerSize)
                                                )
                                            }
                                        } else {
                                            // The left edge runs upward, so the remainder is
                                            // subtracted from the bottom.
                                            lineTo(left, bottom - cornersRadius - leftProgress6)
                                        }
                                    } else {
                                        arcTo(
                                            bottomLeftCorner,
                                            90f,
                                            90f * (leftProgress5 / cornerSize)
                                        )
                                    }
                                } else {
                                    // The bottom edge runs right to left, so the remainder is
                                    // subtracted from the right end.
                                    lineTo(right - cornersRadius - leftProgress4, bottom)
                                }
                            } else {
                                arcTo(
                                    bottomRightCorner,
                                    0f,
                                    90f * (leftProgress3 / cornerSize)
                                )
                            }
                        } else {
                            lineTo(right, cornersRadius + top + leftProgress2)
                        }
                    } else {
                        arcTo(topRightCorner, -90f, 90f * (leftProgress / cornerSize))
                    }
                } else {
                    // Less than half the top edge: a straight stub to the right of the top centre.
                    lineTo(right / 2 + progressSize, top)
                }
            }
        }

    }

    /**
     * Order matters: fill first, then the track, then progress on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        backgroundPath?.let { canvas.drawPath(it, backgroundPaint) }
        strokePath?.let { canvas.drawPath(it, strokePaint) }
        progressPath?.let { canvas.drawPath(it, progressPaint) }
    }

    /**
     * The paths depend on the measured size, so they are rebuilt on each measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        generateBackgroundPath(measuredWidth, measuredHeight)
        generatePath(measuredWidth, measuredHeight)
    }

    fun setColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    /**
     * Rebuilds the outline and progress paths from the last measured size and redraws. Before the
     * first measure that size is 0 until onMeasure rebuilds them.
     */
    fun setProgress(value: Float) {
        progress = value
        generatePath(measuredWidth, measuredHeight)
        invalidate()
    }
}
