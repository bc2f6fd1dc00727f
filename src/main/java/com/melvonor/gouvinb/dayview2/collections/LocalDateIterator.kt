/*
 * Walks dates from a start to an inclusive end in fixed day steps, serving as the iterator behind
 * LocalDateRange.
 */
package com.melvonor.gouvinb.dayview2.collections

import java.time.LocalDate
import java.util.NoSuchElementException

@Suppress("NewApi")
class LocalDateIterator(
    startDate: LocalDate,
    private val endDate: LocalDate,
    private val stepDays: Long
) : Iterator<LocalDate> {

    private var currentDate: LocalDate = startDate

    override fun hasNext() = currentDate <= endDate

    override fun next(): LocalDate {
        if (!hasNext()) throw NoSuchElementException()
        // apply hands back the date held before the step, so the first call yields startDate
        // itself.
        return currentDate.apply { currentDate = plusDays(stepDays) }
    }
}
