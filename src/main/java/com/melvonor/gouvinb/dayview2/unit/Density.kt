package com.melvonor.gouvinb.dayview2.unit

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Read once from system resources; later display or font-scale changes aren't picked up.
 */
val density: Float = Resources.getSystem().displayMetrics.density

val fontScale: Float = Resources.getSystem().configuration.fontScale


/**
 * Example: 8 dp at density 2.75 gives 22 px.
 */
fun Dp.toPx() = toFloat() * density

/**
 * Convert any [Dp] to [Int] pixels, rounding if necessary
 */
fun Dp.roundToPx(): Int {
    val px = toPx()
    // Either infinity gives Int.MAX_VALUE; NaN, as from Dp.Unspecified, makes roundToInt throw.
    return if (px.isInfinite()) Int.MAX_VALUE else px.roundToInt()
}

fun Dp.toSp(): TextUnit {
    return (toFloat() / fontScale).sp
}
/**
 * Convert any [Sp] to [Float] pixels, note only for Sp
 */
fun TextUnit.toPx(): Float {
    // Any type other than Sp throws IllegalStateException.
    return when (type) {
        TextUnitType.Sp -> value * fontScale * density
        else -> error("Only Sp can convert to Px")
    }
}

/**
 * Convert any [Sp] to [Int] pixels, note only for Sp
 */
fun TextUnit.roundToPx(): Int {
    // Goes through toPx, so types other than Sp throw here too.
    return toPx().roundToInt()
}

/**
 * Convert any [Sp] to [Dp] dp value, note only for Sp
 */
fun TextUnit.toDp(): Dp {
    return when (type) {
        TextUnitType.Sp -> Dp(value * fontScale)
        else -> error("Only Sp can convert to Px")
    }
}

/**
 * Convert a number of pixels of [Int] to their dp representation as a [Dp].
 */
fun Int.toDp(): Dp = Dp(this / density)

/**
 * Convert a number of pixels of [Int] to their sp representation as a [TextUnit].
 */
fun Int.toSp(): TextUnit = (this / (fontScale * density)).sp

/**
 * Convert a number of pixels of [Float] to their dp representation as a [Dp].
 */
fun Float.toDp(): Dp = Dp(this / density)

/**
 * Convert a number of pixels of [Float] to their sp representation as a [TextUnit].
 */
fun Float.toSp(): TextUnit = (this / (fontScale * density)).sp
