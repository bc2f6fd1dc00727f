/*
 * Holds one serializable day-view event, overriding every DayView2Model property with a default;
 * both timestamps default to the current time at construction.
 */
package com.melvonor.gouvinb.dayview2

import java.io.Serializable
import java.time.LocalDateTime

/**
 * fullTag defaults to a new anonymous object per construction, and as a data class property it
 * joins equals, so default-tagged events never compare equal.
 */
data class DayView2Event(
        override var backgroundColor: String = "",
        override var title: String = "",
        override var content: String = "",
        override var dateStart: LocalDateTime = LocalDateTime.now(),
        override var dateEnd: LocalDateTime = LocalDateTime.now(),
        override var timeZone: String = "",
        override var isVisio: Boolean = false,
        override var isVisioColorInvert: Boolean = false,
        var fullTag: Any = object : Serializable {}
) : DayView2Model(), Serializable {
    companion object {
        /**
         * Fixed serial version for serialized instances.
         */
        private const val serialVersionUID: Long = -6090779381558024269L
    }
}
