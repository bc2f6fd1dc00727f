/*
 * Sends a click statistic under the key chosen by CrousStatConst.clickOnCrousKey.
 */
package com.melvonor.crous.tools.statistic

import com.melvonor.core.statistics.StatSender

class CrousClickStatSender(key: String? = null) : StatSender.ClickStatSender(CrousStatConst.clickOnCrousKey(key))
