/*
 * Glide bitmap transformation that tints an image with a single color and keeps each pixel's
 * alpha. equals, hashCode and the disk cache key all depend only on color, so instances with the
 * same color hit the same memory and disk cache entries.
 */
package com.beldevia.uicore.glidetransforms

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.Key

class ColorFilterTransformation(private val color: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // Falls back to ARGB_8888 when the source reports no config.
        val config = if (toTransform.config != null) toTransform.config else Bitmap.Config.ARGB_8888
        // Ignores outWidth and outHeight, so the output keeps the source's size; the pool may hand
        // back a reused bitmap.
        val bitmap = pool.get(width, height, config!!)!!
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // SRC_ATOP paints the filter color only where the source has alpha: with opaque red, a
        // half-transparent pixel becomes red at half alpha.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        return bitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is ColorFilterTransformation && other.color == color
    }

    override fun hashCode(): Int {
        // Int overflow just wraps, and equal colors still give equal hashes.
        return 705373712 + color * 10
    }

    override fun toString(): String {
        return "ColorFilterTransformation(color=$color)"
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is ID with the color's decimal text appended; for example, color 255 adds "255".
        messageDigest.update((ID + color).toByteArray(Key.CHARSET))
    }

    companion object {
        private const val ID = "jp.wasabeef.glide.transformations.ColorFilterTransformation.1"
        private const val VERSION = 1
    }
}
