/*
 * Sends the Facebook click statistic with a key that depends on login state.
 * LoginStateAwareStatSender holds two ClickStatSenders, a connected one built with the PRIVATE key
 * and a disconnected one with the PUBLIC key, both fixed at construction.
 */
package com.melvonor.facebook.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

/**
 * remoteContentIdentifier goes only into publicKey, which the PRIVATE branch never reads, so it
 * can change only the disconnected sender's key.
 */
internal class SocialFacebookClickStatSender(
    remoteContentIdentifier: String? = null,
) : LoginStateAwareStatSender(
        connectedStatSender = object : StatSender.ClickStatSender(
            key =
                FacebookStatConst.clickOnFacebook(
                    userType = StatUserType.PRIVATE,
                    publicKey = remoteContentIdentifier,
                ),
        ) {},
        disconnectedStatSender = object : StatSender.ClickStatSender(
            key =
                FacebookStatConst.clickOnFacebook(
                    userType = StatUserType.PUBLIC,
                    publicKey = remoteContentIdentifier,
                ),
        ) {},
    )
