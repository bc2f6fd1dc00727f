/*
 * Click stat sender keyed by the caller's key or the default dashboard key.
 */
package com.melvonor.jobteaser.utils.statistic

import com.melvonor.core.statistics.StatSender

class JobteaserDashboardStatSender(key: String? = null): StatSender.ClickStatSender(JobteaserStatConst.clickJobteaserDashboardKey(key))
