/*
 * Wraps a dp length as a Float so it can be added, scaled, divided and compared, and read out as
 * any Number type; the unit package's extensions convert it to and from pixels and sp.
 */
package com.melvonor.gouvinb.dayview2.unit

class Dp(private val value: Float) : Number(), Comparable<Dp> {

    constructor(value: Int) : this(value.toFloat())

    operator fun plus(other: Dp): Dp = Dp(value + other.value)

    operator fun minus(other: Dp): Dp = Dp(value - other.value)

    operator fun unaryMinus(): Dp = Dp(-value)

    operator fun div(other: Float): Dp = Dp(value / other)

    operator fun div(other: Int): Dp = Dp(value / other)

    /**
     * Dividing by another Dp cancels the unit and gives a plain ratio, e.g. Dp(12f) / Dp(4f) is
     * 3f.
     */
    operator fun div(other: Dp): Float = value / other.value

    operator fun times(other: Float): Dp = Dp(value * other)

    operator fun times(other: Int): Dp = Dp(value * other)

    /**
     * Float compareTo puts NaN above every value, so Unspecified sorts after Infinity.
     */
    override fun compareTo(other: Dp): Int = value.compareTo(other.value)

    /**
     * Goes through Int first, so fractions are cut toward zero before the value is narrowed to a
     * byte.
     */
    public override fun toByte(): Byte = value.toInt().toByte()

    public override fun toChar(): Char = value.toInt().toChar()

    public override fun toShort(): Short = value.toInt().toShort()

    public override fun toInt(): Int = value.toInt()

    public override fun toLong(): Long = value.toLong()

    public override fun toFloat(): Float = value

    public override fun toDouble(): Double = value.toDouble()

    companion object {
        val Hairline: Dp = Dp(0f)
        // NaN marks a missing size; toString prints it as Dp.Unspecified.
        val Unspecified: Dp = Dp(Float.NaN)
        val Infinity: Dp = Dp(Float.POSITIVE_INFINITY)
    }

    override fun toString(): String {
        return if (this.toFloat().isNaN()) "Dp.Unspecified" else "$value.dp"
    }
}
