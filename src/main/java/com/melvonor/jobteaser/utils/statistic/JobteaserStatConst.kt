/*
 * Resolves stat keys: each function returns the given key when takeIfNotNullOrBlank keeps it,
 * otherwise its fixed default string.
 */
package com.melvonor.jobteaser.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

object JobteaserStatConst {
    fun clickJobteaserOffersKey(key: String? = null) = key?.takeIfNotNullOrBlank() ?: "private_jobteaser_offers"
    fun clickJobteaserEventKey(key: String? = null) = key?.takeIfNotNullOrBlank() ?: "private_jobteaser_events"
    fun clickJobteaserKey(key: String? = null) = key?.takeIfNotNullOrBlank() ?: "private_jobteaser"
    /**
     * Unlike the others, key has no default value here, so callers must pass it.
     */
    fun clickJobteaserDashboardKey(key: String?) = key?.takeIfNotNullOrBlank() ?: "private_dashboard_jobteaser"
}
