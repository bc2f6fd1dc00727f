/*
 * A click statistic keyed by MoodleStatConst's dashboard key.
 */
package com.melvonor.moodle.utils.statistic

import com.melvonor.core.statistics.StatSender

class MoodleDashboardClickStatSender : StatSender.ClickStatSender(MoodleStatConst.clickOnMoodleDashboardKey())
