/*
 * A click statistic sent under the private_settings_logout key.
 */
package com.melvonor.core.settings.utils.statistic

import com.melvonor.core.statistics.StatSender

class SettingsLogoutStatSender : StatSender.ClickStatSender(SettingsStatConst.clickOnSettingsLogoutKey())
