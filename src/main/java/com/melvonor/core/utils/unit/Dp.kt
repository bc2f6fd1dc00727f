package com.melvonor.core.utils.unit

import com.melvonor.gouvinb.dayview2.unit.roundToPx as dayViewRoundToPx
import com.melvonor.gouvinb.dayview2.unit.toPx as dayViewToPx

/**
 * The same Dp as the day view's.
 */
typealias Dp = com.melvonor.gouvinb.dayview2.unit.Dp

fun Dp.toPx(): Float = dayViewToPx()

fun Dp.roundToPx(): Int = dayViewRoundToPx()
