/*
 * Resolves the ISIC click stats key, substituting a fixed default when needed.
 */
package com.melvonor.isic.tools.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

object IsicStatConst {

    /**
     * The default applies whenever takeIfNotNullOrBlank yields null for the given key.
     */
    fun clickOnIsicKey(key: String?): String = key.takeIfNotNullOrBlank() ?: DEFAULT_STATS_KEY

    private const val DEFAULT_STATS_KEY = "private_isic"
}
