/*
 * Names a text size's unit by a Long code, with shared instances per unit.
 */
package com.melvonor.gouvinb.dayview2.unit

class TextUnitType(internal val type: Long) {

    override fun toString(): String {
        // when matches by equals, which is not overridden, so a new instance with a known code
        // still prints Invalid.
        return when (this) {
            Unspecified -> "Unspecified"
            Sp -> "Sp"
            Em -> "Em"
            else -> "Invalid"
        }
    }

    companion object {
        /** The unspecified type */
        val Unspecified: TextUnitType = TextUnitType(0x0L)
        val Sp = TextUnitType(0x100000000L)
        val Em = TextUnitType(0x200000000L)
    }
}
