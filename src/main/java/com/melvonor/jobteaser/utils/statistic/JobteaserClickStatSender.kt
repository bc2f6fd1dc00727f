/*
 * Click stat sender keyed by the caller's key or the base jobteaser key.
 */
package com.melvonor.jobteaser.utils.statistic

import com.melvonor.core.statistics.StatSender

class JobteaserClickStatSender(key: String? = null) : StatSender.ClickStatSender(JobteaserStatConst.clickJobteaserKey(key))
