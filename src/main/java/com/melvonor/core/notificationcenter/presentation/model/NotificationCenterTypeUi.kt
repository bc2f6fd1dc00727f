/*
 * Notification categories for the UI, chosen by position, so their declaration order matters.
 */
package com.melvonor.core.notificationcenter.presentation.model

enum class NotificationCenterTypeUi {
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
         * An out-of-range ordinal returns null instead of throwing.
         */
        fun valueFromOrdinal(ordinal: Int): NotificationCenterTypeUi? {
            return NotificationCenterTypeUi.values().getOrNull(ordinal)
        }
    }
}
