/*
 * Builds a click stat sender keyed by IsicStatConst.clickOnIsicKey.
 */
package com.melvonor.isic.tools.statistic

import com.melvonor.core.statistics.StatSender

class IsicClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(IsicStatConst.clickOnIsicKey(key))
