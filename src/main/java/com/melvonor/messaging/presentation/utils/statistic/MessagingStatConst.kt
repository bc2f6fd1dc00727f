/*
 * Analytics keys for messaging. List and details keys depend on the user type; the dashboard key
 * exists only in a private form. The when expressions cover every StatUserType, so a new type
 * breaks compilation here.
 */
package com.melvonor.messaging.presentation.utils.statistic

import com.melvonor.core.statistics.StatUserType

object MessagingStatConst {
    fun clickOnMessagingKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_messaging"
        StatUserType.PRIVATE -> "private_messaging"
    }

    fun clickOnMessagingOpenKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_messaging_details"
        StatUserType.PRIVATE -> "private_messaging_details"
    }

    fun clickOnMessagingDashboardKey() = "private_dashboard_messaging"
}
