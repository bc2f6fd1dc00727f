package com.melvonor.twitter.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

/**
 * Sends a tracking when the user clicks the link on the twitter button
 * @param twitterUrl overrides the public statistic name when not blank
 */
class SocialTwitterLinkClickStatSender(twitterUrl: String? = null) : LoginStateAwareStatSender(
    object : StatSender.ClickStatSender(
        TwitterStatConst.clickOnTwitterLink(StatUserType.PRIVATE, twitterUrl)
    ) {}, object : StatSender.ClickStatSender(
        TwitterStatConst.clickOnTwitterLink(StatUserType.PUBLIC, twitterUrl)
    ) {}
)
