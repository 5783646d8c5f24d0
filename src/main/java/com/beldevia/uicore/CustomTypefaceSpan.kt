package com.beldevia.uicore

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws its text with the given typeface; a null typeface leaves the text as it is.
 */
class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint) = updateMeasureState(tp)

    override fun updateMeasureState(tp: TextPaint) {
        typeface?.let { tp.typeface = it }
    }
}
