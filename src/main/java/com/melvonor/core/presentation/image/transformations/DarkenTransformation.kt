/*
 * Coil transformation that darkens a bitmap by multiplying its colours with gray.
 */
package com.melvonor.core.presentation.image.transformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import coil.size.Size
import coil.transform.Transformation

class DarkenTransformation : Transformation {

    /**
     * A constant key means every instance shares cached results.
     */
    override val cacheKey: String = KEY

    companion object {
        const val KEY = "DARKEN_TRANSFORMATION"
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = input.copy(input.config, true)

        val canvas = Canvas(output)
        val paint = Paint()
        // Gray multiply scales each channel by 136/255, so 200 becomes about 107.
        paint.colorFilter = PorterDuffColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
        canvas.drawBitmap(output, 0f, 0f, paint)
        // The input is recycled after copying, so callers must not reuse it.
        input.recycle()
        return output
    }
}
