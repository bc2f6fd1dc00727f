/*
 * Sealed, serializable base for calendar entries; every property is open and has a default, so
 * subclasses may override any of them.
 */
package com.melvonor.gouvinb.dayview2

import java.io.Serializable
import java.time.LocalDateTime

sealed class DayView2Model(

    open var backgroundColor: String = "",
    open var title: String = "",
    open var content: String = "",
    open var dateStart: LocalDateTime = LocalDateTime.now(),
    open var dateEnd: LocalDateTime = LocalDateTime.now(),
    open var timeZone: String = "",
    open var isVisio: Boolean = false,
    open var isVisioColorInvert: Boolean = false

) : Serializable {

    companion object {
        /**
         * Java deserialization rejects a stream whose stored id differs from this one.
         */
        private const val serialVersionUID: Long = 1
    }
}
