/*
 * Click stat sender keyed by the caller's key or the default offers key.
 */
package com.melvonor.jobteaser.utils.statistic

import com.melvonor.core.statistics.StatSender

class JobteaserClickOffersStatSender(key: String? = null) : StatSender.ClickStatSender(JobteaserStatConst.clickJobteaserOffersKey(key))
