/*
 * Builds a click stat sender from two click senders: a connected one keyed as PRIVATE and a
 * disconnected one keyed as PUBLIC. A non-blank tag replaces the default key on both.
 */
package com.melvonor.webview.tools.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

internal class WebViewClickStatSender(tag: String? = null) : LoginStateAwareStatSender(
    connectedStatSender = object : StatSender.ClickStatSender(
        key = WebViewStatConst.clickOnWebViewKey(StatUserType.PRIVATE, privateKey = tag)
    ) { },
    disconnectedStatSender = object : StatSender.ClickStatSender(
        key = WebViewStatConst.clickOnWebViewKey(StatUserType.PUBLIC, tag)
    ) { }
)
