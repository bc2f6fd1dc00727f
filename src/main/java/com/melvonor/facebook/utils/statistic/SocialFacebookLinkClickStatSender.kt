/*
 * Sends the Facebook link-click statistic with a login-state-dependent key.
 * LoginStateAwareStatSender holds a connected ClickStatSender keyed for PRIVATE users and a
 * disconnected one keyed for PUBLIC users, both computed once at construction.
 */
package com.melvonor.facebook.utils.statistic

import com.melvonor.core.statistics.LoginStateAwareStatSender
import com.melvonor.core.statistics.StatSender
import com.melvonor.core.statistics.StatUserType

/**
 * remoteContentIdentifier is passed only as publicKey, which the PRIVATE branch does not read, so
 * it can replace only the disconnected sender's key.
 */
internal class SocialFacebookLinkClickStatSender(
    remoteContentIdentifier: String? = null,
) : LoginStateAwareStatSender(
        connectedStatSender = object : StatSender.ClickStatSender(
            key =
                FacebookStatConst.clickOnFacebookLink(
                    userType = StatUserType.PRIVATE,
                    publicKey = remoteContentIdentifier,
                ),
        ) {},
        disconnectedStatSender = object : StatSender.ClickStatSender(
            key =
                FacebookStatConst.clickOnFacebookLink(
                    userType = StatUserType.PUBLIC,
                    publicKey = remoteContentIdentifier,
                ),
        ) {},
    )
