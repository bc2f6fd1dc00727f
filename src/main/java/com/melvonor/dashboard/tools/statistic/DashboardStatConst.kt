/*
 * Resolves the dashboard click key, using a fixed default whenever takeIfNotNullOrBlank returns
 * null.
 */
package com.melvonor.dashboard.tools.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

internal object DashboardStatConst {
    fun clickOnBottomNavigationViewDashboardKey(key: String? = null): String = key.takeIfNotNullOrBlank() ?: "private_bottom_dashboard"
}
