/*
 * Pairs a connected link-click sender named for private users with a disconnected one named for
 * public users; key fills publicKey, so a null key keeps "public_social_youtube_link" while the
 * connected name stays "private_social_youtube_link".
 */
package com.melvonor.youtube.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

class SocialYoutubeLinkClickStatSender(key: String? = null) :
        LoginStateAwareStatSender(
            connectedStatSender = object : StatSender.ClickStatSender(YoutubeStatConst.clickOnYoutubeLink(StatUserType.PRIVATE, key)) {
            },
            disconnectedStatSender = object : StatSender.ClickStatSender(YoutubeStatConst.clickOnYoutubeLink(StatUserType.PUBLIC, key)) {
            }
        )
