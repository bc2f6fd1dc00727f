/*
 * Builds click-statistic keys: each function picks the key matching the user type, and falls back
 * to a fixed default name when takeIfNotNullOrBlank yields null.
 */
package com.melvonor.visioglobe.tools.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.statistics.StatUserType

object VisioglobeStatConst {
    /**
     * Only the key that matches userType is read. For example, PRIVATE with only publicKey set
     * returns "private_cartography".
     */
    fun clickOnVisioglobeKey(
        userType: StatUserType,
        publicKey: String? = null,
        privateKey: String? = null
    ): String = when (userType) {
        StatUserType.PUBLIC -> publicKey.takeIfNotNullOrBlank() ?: "public_cartography"
        StatUserType.PRIVATE -> privateKey.takeIfNotNullOrBlank() ?: "private_cartography"
    }

    /**
     * Uses the same selection rule, with top-campus defaults.
     */
    fun clickOnVisioglobeTopCampusKey(
        userType: StatUserType,
        publicKey: String? = null,
        privateKey: String? = null
    ): String = when (userType) {
        StatUserType.PUBLIC -> publicKey.takeIfNotNullOrBlank() ?: "public_cartography_top_campus"
        StatUserType.PRIVATE -> privateKey.takeIfNotNullOrBlank() ?: "private_cartography_top_campus"
    }
}
