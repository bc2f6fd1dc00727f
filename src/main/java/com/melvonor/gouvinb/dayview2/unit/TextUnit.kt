package com.melvonor.gouvinb.dayview2.unit

/**
 * A text size: [value] in the unit [type].
 */
class TextUnit(val value: Float, val type: TextUnitType)

val Float.sp: TextUnit get() = TextUnit(this, TextUnitType.Sp)
