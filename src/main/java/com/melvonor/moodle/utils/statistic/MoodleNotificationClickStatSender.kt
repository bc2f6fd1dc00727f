/*
 * A click statistic keyed by MoodleStatConst's in-app notification key.
 */
package com.melvonor.moodle.utils.statistic

import com.melvonor.core.statistics.StatSender

class MoodleNotificationClickStatSender : StatSender.ClickStatSender(MoodleStatConst.clickOnMoodleNotificationKey())
