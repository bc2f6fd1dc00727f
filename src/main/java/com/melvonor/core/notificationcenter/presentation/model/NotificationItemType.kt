/*
 * Distinguishes TITLE entries from DATA entries, with no behaviour of its own.
 */
package com.melvonor.core.notificationcenter.presentation.model

enum class NotificationItemType {
    TITLE,
    DATA,
}
