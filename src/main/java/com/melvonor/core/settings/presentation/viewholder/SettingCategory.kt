/*
 * Two categories, SETTINGS and OTHER, that each settings view holder reports.
 */
package com.melvonor.core.settings.presentation.viewholder

enum class SettingCategory {
    SETTINGS,

    OTHER
}
