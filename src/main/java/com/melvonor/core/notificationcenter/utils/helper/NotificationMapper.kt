package com.melvonor.core.notificationcenter.utils.helper

import com.melvonor.core.notificationcenter.domain.model.NotificationCenter
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType

object NotificationMapper {
    /** A new, unseen entry dated now; id 0 lets Room assign the key. */
    fun contentUiToNotificationCenter(type: NotificationCenterType, serializedData: String) =
        NotificationCenter(0, type, serializedData, System.currentTimeMillis(), false)
}
