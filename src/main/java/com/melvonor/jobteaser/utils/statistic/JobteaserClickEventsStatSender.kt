/*
 * Click stat sender keyed by the caller's key or the default events key.
 */
package com.melvonor.jobteaser.utils.statistic

import com.melvonor.core.statistics.StatSender

class JobteaserClickEventsStatSender(key: String? = null) : StatSender.ClickStatSender(JobteaserStatConst.clickJobteaserEventKey(key))
