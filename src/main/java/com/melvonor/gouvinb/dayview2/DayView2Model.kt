package com.melvonor.gouvinb.dayview2

import java.io.Serializable
import java.time.LocalDateTime

sealed class DayView2Model(

    var backgroundColor: String = "",
    var title: String = "",
    var content: String = "",
    var dateStart: LocalDateTime = LocalDateTime.now(),
    var dateEnd: LocalDateTime = LocalDateTime.now(),
    var timeZone: String = "",
    var isVisio: Boolean = false,
    var isVisioColorInvert: Boolean = false

) : Serializable {

    companion object {
        /**
         * Fixed so serialized instances survive compatible class edits; otherwise the JVM derives
         * one from the class shape.
         */
        private const val serialVersionUID: Long = 1
    }
}
