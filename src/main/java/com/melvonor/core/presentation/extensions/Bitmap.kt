package com.melvonor.core.presentation.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF

/**
 * Returns a copy of this bitmap with rounded corners.
 */
fun Bitmap.roundCorners(): Bitmap {
    // ARGB_8888 keeps an alpha channel, so the cut corners stay transparent.
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    // With SRC_IN only the mask's coverage matters; this color never shows in the output.
    val color = -0xbdbdbe
    val paint = Paint()
    val rect = Rect(0, 0, width, height)
    val rectF = RectF(rect)

    paint.isAntiAlias = true
    canvas.drawARGB(0, 0, 0, 0)
    paint.color = color

    // The corner radius is a fixed 48 px, whatever the bitmap size.
    canvas.drawRoundRect(rectF, 48.0f, 48.0f, paint)

    // SRC_IN keeps bitmap pixels only where the rounded rectangle was drawn.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)

    return output
}

/**
 * Scales a bitmap so that its biggest size doesn't exceed [maxWidthOrHeight], preserving its ratio.
 */
fun Bitmap.resize(maxWidthOrHeight: Int): Bitmap =
    resize(maxWidthOrHeight, maxWidthOrHeight)

/**
 * Scales a bitmap so that its biggest size doesn't exceed [maxWidth] or [maxHeight], preserving its ratio.
 */
fun Bitmap.resize(maxWidth: Int, maxHeight: Int): Bitmap {
    // A non-positive bound returns this bitmap unchanged.
    if (maxHeight > 0 && maxWidth > 0) {
        val width = width
        val height = height
        val ratioBitmap = width.toDouble() / height.toDouble()
        val ratioMax = maxWidth.toDouble() / maxHeight.toDouble()

        // Example: 400x200 (ratio 2.0) into 100x100 (ratio 1.0) gives width 100 and height 100 /
        // 2.0 = 50. Smaller bitmaps are enlarged to fit too.
        val finalWidth = if (ratioMax > ratioBitmap) {
            (maxHeight * ratioBitmap).toInt()
        } else {
            maxWidth
        }
        val finalHeight = if (ratioMax < ratioBitmap) {
            (maxWidth / ratioBitmap).toInt()
        } else {
            maxHeight
        }
        return Bitmap.createScaledBitmap(this, finalWidth, finalHeight, true) ?: this
    } else {
        return this
    }
}
