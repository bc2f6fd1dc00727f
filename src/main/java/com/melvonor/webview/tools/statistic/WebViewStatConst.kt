/*
 * Chooses the stat key for a webview click or a webview link click. It uses the caller's key for
 * the given user type, or a fixed default per type when that key is null or blank.
 */
package com.melvonor.webview.tools.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.statistics.StatUserType

internal object WebViewStatConst {

    /**
     * Only the key matching userType is read, so PUBLIC with privateKey "x" and no publicKey still
     * gives "public_links".
     */
    fun clickOnWebViewKey(userType: StatUserType, publicKey: String? = null, privateKey: String? = null) = when (userType) {
        StatUserType.PUBLIC -> publicKey.takeIfNotNullOrBlank() ?: "public_links"
        StatUserType.PRIVATE -> privateKey.takeIfNotNullOrBlank() ?: "private_links"
    }

    /**
     * Same choice as clickOnWebViewKey, but the defaults carry a "_details" suffix.
     */
    fun clickOnWebViewLinkKey(userType: StatUserType, publicKey: String? = null, privateKey: String? = null) = when (userType) {
        StatUserType.PUBLIC -> publicKey.takeIfNotNullOrBlank() ?: "public_links_details"
        StatUserType.PRIVATE -> privateKey.takeIfNotNullOrBlank() ?: "private_links_details"
    }
}
