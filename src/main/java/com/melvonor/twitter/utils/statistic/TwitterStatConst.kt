package com.melvonor.twitter.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.statistics.StatUserType

/**
 * The constants used for the twitter statistics names
 */
object TwitterStatConst {

    /**
     * For a click on twitter
     */
    fun clickOnTwitter(
        userType: StatUserType, publicKey: String? = null, privateKey: String? = null
    ): String {
        // A null or blank key falls back to the default name, so PUBLIC with publicKey "  " gives
        // "public_social_twitter".
        return when (userType) {
            StatUserType.PUBLIC -> publicKey.takeIfNotNullOrBlank() ?: "public_social_twitter"
            StatUserType.PRIVATE -> privateKey.takeIfNotNullOrBlank() ?: "private_social_twitter"
        }
    }

    /**
     * For a click on a twitter link
     */
    fun clickOnTwitterLink(
        userType: StatUserType, publicKey: String? = null, privateKey: String? = null
    ): String {
        // Same fallback rule as clickOnTwitter, with the "_link" names.
        return when (userType) {
            StatUserType.PUBLIC -> publicKey.takeIfNotNullOrBlank() ?: "public_social_twitter_link"
            StatUserType.PRIVATE -> privateKey.takeIfNotNullOrBlank() ?: "private_social_twitter_link"
        }
    }
}
