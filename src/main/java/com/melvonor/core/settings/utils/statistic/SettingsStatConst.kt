/*
 * Statistic keys of the settings screen; the display key depends on user type, while the logout
 * key has no public variant.
 */
package com.melvonor.core.settings.utils.statistic

import com.melvonor.core.statistics.StatUserType

object SettingsStatConst {
    fun displaySettingsKey(userType: StatUserType) = when (userType) {
        StatUserType.PUBLIC -> "public_settings"
        StatUserType.PRIVATE -> "private_settings"
    }

    fun clickOnSettingsLogoutKey() = "private_settings_logout"
}
