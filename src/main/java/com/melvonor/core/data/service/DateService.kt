/*
 * Supplies the current date and time, with its zone, to callers.
 */
package com.melvonor.core.data.service

import java.time.ZonedDateTime

interface DateService {
    fun getCurrentDate(): ZonedDateTime
}
