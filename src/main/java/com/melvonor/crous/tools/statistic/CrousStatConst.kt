package com.melvonor.crous.tools.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

/**
 * clickOnCrousKey returns "burger_crous" whenever the given key is null or blank.
 */
object CrousStatConst {

    /** Click on Crous Action name */
    fun clickOnCrousKey(key: String? = null) = key.takeIfNotNullOrBlank() ?: "burger_crous"
}
