package com.melvonor.login.presentation.utils.statistic

import com.melvonor.core.statistics.StatSender

/**
 * Sends a tracking when the login screen shows, and with sendOnConnectButton when the user gets connected
 */
class LoginClickStatSender : StatSender.ClickStatSender("public_login") {
    fun sendOnConnectButton() = statHelper.sendClickStat("public_login_connect")
}
