/*
 * Pairs a connected click sender using the private event name with a disconnected one using the
 * public name; key fills clickOnYoutube's publicKey, so a non-blank key renames only the public
 * event.
 */
package com.melvonor.youtube.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class SocialYoutubeClickStatSender(key: String? = null) :
    LoginStateAwareStatSender(
        connectedStatSender = object : StatSender.ClickStatSender(YoutubeStatConst.clickOnYoutube(StatUserType.PRIVATE, key)) {},
        disconnectedStatSender = object : StatSender.ClickStatSender(YoutubeStatConst.clickOnYoutube(StatUserType.PUBLIC, key)) {}
    )
