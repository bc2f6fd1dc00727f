/*
 * Fixed statistic keys for dashboard, notification and push clicks, used by the three click
 * senders.
 */
package com.melvonor.moodle.utils.statistic

object MoodleStatConst {
    fun clickOnMoodleDashboardKey() = "private_dashboard_moodle"

    fun clickOnMoodleNotificationKey() = "private_notification_moodle"

    fun clickOnMoodleNotificationPushKey() = "private_notification_moodle_push"
}
