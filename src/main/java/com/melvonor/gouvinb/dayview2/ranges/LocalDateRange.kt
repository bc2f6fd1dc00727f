/*
 * Models an inclusive span of dates that is both a ClosedRange for containment checks and an
 * Iterable that walks it with a day step through LocalDateIterator.
 */
package com.melvonor.gouvinb.dayview2.ranges

import com.melvonor.gouvinb.dayview2.collections.LocalDateIterator
import java.time.LocalDate

class LocalDateRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate,
    private val stepDays: Long = 1,
) : Iterable<LocalDate>, ClosedRange<LocalDate> {
    override fun iterator(): Iterator<LocalDate> =
        LocalDateIterator(start, endInclusive, stepDays)

    override fun toString(): String = "($start..$endInclusive)"

    /**
     * Builds a new range with the same bounds, leaving this one's step unchanged.
     */
    fun step(days: Long): LocalDateRange =
        LocalDateRange(start, endInclusive, days)

    companion object {
        // Read once when the companion is first loaded, so it keeps that day even after midnight
        // passes.
        public val NOW_RANGE: LocalDateRange =
            LocalDateRange(LocalDate.now(), LocalDate.now())

        /**
         * Starts after it ends, so it holds no dates.
         */
        public val EMPTY: LocalDateRange =
            LocalDateRange(LocalDate.now().plusDays(1), LocalDate.now())
    }
}
