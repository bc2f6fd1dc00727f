/*
 * Holds a serializable group of day-view events, carrying its own DayView2Model properties
 * alongside the contained events.
 */
package com.melvonor.gouvinb.dayview2

import java.io.Serializable
import java.time.LocalDateTime

/**
 * The group's dates, title and colour are separate properties, not derived from the events list;
 * an empty list is the default.
 */
data class DayView2EventGroup(
        override var backgroundColor: String = "",
        override var title: String = "",
        override var content: String = "",
        override var dateStart: LocalDateTime = LocalDateTime.now(),
        override var dateEnd: LocalDateTime = LocalDateTime.now(),
        override var timeZone: String = "",
        override var isVisio: Boolean = false,
        override var isVisioColorInvert: Boolean = false,
        var events: List<DayView2Event> = emptyList()
) : DayView2Model(), Serializable {
    companion object {
        /**
         * Serial version kept distinct from DayView2Event's.
         */
        private const val serialVersionUID: Long = -6090779381558024270L
    }
}
