/*
 * Categories a notification can have, in a fixed declaration order.
 */
package com.melvonor.core.notificationcenter.domain.model

enum class NotificationCenterType {
    ALERT,
    ATTENDANCE,
    FEED,
    GRADES,
    INQUIRIES,
    MOODLE,
    PAYMENT,
    PLANNING;
    
    companion object {
        /**
         * Returns null instead of throwing for any ordinal outside 0..7; reordering the constants
         * changes which type an ordinal maps to.
         */
        fun valueFromOrdinal(ordinal: Int): NotificationCenterType? =
            values().getOrNull(ordinal)
    }
}
