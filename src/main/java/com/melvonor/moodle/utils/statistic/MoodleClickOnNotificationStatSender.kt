/*
 * A click statistic keyed by MoodleStatConst's notification-push key.
 */
package com.melvonor.moodle.utils.statistic

import com.melvonor.core.statistics.StatSender

class MoodleClickOnNotificationStatSender : StatSender.ClickStatSender(MoodleStatConst.clickOnMoodleNotificationPushKey())
