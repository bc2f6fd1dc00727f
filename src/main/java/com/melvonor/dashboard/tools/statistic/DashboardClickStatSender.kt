/*
 * Sends a click statistic whose key is resolved through DashboardStatConst.
 */
package com.melvonor.dashboard.tools.statistic

import com.melvonor.core.statistics.StatSender

internal class DashboardClickStatSender(key : String? = null) : StatSender.ClickStatSender(DashboardStatConst.clickOnBottomNavigationViewDashboardKey(key))
