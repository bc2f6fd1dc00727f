/*
 * Produces statistic keys for Facebook click events. Each function returns the caller's key for
 * the given user type when takeIfNotNullOrBlank keeps it, and otherwise a fixed default for that
 * type and event.
 */
package com.melvonor.facebook.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.statistics.StatUserType

internal object FacebookStatConst {
    fun clickOnFacebook(
        userType: StatUserType,
        publicKey: String? = null,
        privateKey: String? = null,
    ): String =
        when (userType) {
            // Only the key matching the user type is read. For example, with PUBLIC and privateKey
            // "x", privateKey is ignored and the result depends on publicKey alone.
            StatUserType.PUBLIC -> publicKey.takeIfNotNullOrBlank() ?: "public_social_facebook"
            StatUserType.PRIVATE -> privateKey.takeIfNotNullOrBlank() ?: "private_social_facebook"
        }
    /**
     * Same selection as clickOnFacebook, but with the link-click defaults.
     */
    fun clickOnFacebookLink(
        userType: StatUserType,
        publicKey: String? = null,
        privateKey: String? = null,
    ): String =
        when (userType) {
            StatUserType.PUBLIC -> publicKey.takeIfNotNullOrBlank() ?: "public_social_facebook_link"
            StatUserType.PRIVATE -> privateKey.takeIfNotNullOrBlank() ?: "private_social_facebook_link"
        }
}
