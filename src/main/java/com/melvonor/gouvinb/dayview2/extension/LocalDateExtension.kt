/*
 * Lets two dates form a LocalDateRange with the .. operator, stepping one day.
 */
package com.melvonor.gouvinb.dayview2.extension

import com.melvonor.gouvinb.dayview2.ranges.LocalDateRange
import java.time.LocalDate

public operator fun LocalDate.rangeTo(other: LocalDate): LocalDateRange = LocalDateRange(this, other)
