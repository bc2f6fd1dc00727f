/*
 * Hands the private-user display sender first and the public-user one second to
 * LoginStateAwareStatSender, which picks between them.
 */
package com.melvonor.core.settings.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class SettingsDisplayStatSender : LoginStateAwareStatSender(
    object : StatSender.DisplayStatSender(SettingsStatConst.displaySettingsKey(StatUserType.PRIVATE)) {},
    object : StatSender.DisplayStatSender(SettingsStatConst.displaySettingsKey(StatUserType.PUBLIC)) {}
)
