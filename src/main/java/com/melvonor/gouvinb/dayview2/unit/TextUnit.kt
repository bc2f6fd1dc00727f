package com.melvonor.gouvinb.dayview2.unit

/**
 * A text size with its unit; only [TextUnitType.Sp] converts to pixels.
 */
class TextUnit(val value: Float, val type: TextUnitType) {
    override fun toString(): String = "$value.$type"
}

val Float.sp: TextUnit get() = TextUnit(this, TextUnitType.Sp)
