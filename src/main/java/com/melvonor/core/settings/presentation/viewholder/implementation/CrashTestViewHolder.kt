/*
 * Debug preference that crashes the app on click by throwing from its listener, and is removed in
 * release builds.
 */
package com.melvonor.core.settings.presentation.viewholder.implementation

import androidx.annotation.XmlRes
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.melvonor.core.settings.presentation.SettingsPreferenceFragment
import com.melvonor.core.settings.presentation.viewholder.SettingCategory
import com.melvonor.core.settings.presentation.viewholder.SettingsViewHolder
import com.melvonor.core.utils.OsUtils

data class CrashTestViewHolder(@XmlRes override val xmlRes: Int) : SettingsViewHolder  {

    override val category: SettingCategory
    get() = SettingCategory.OTHER

    override val isAllowedInRelease: Boolean
        get() = false

    override fun bind(settingsPreferenceFragment: SettingsPreferenceFragment, preferenceScreen: PreferenceScreen) {

        val crashTest: Preference? = preferenceScreen.findPreference("crash_test")
        // isAllowedInRelease is always false, so this depends only on OsUtils.isRelease(); a
        // missing crash_test preference is ignored in both branches.
        if (OsUtils.isRelease() && !isAllowedInRelease) {
            crashTest?.let { preferenceScreen.removePreference(it) }
        } else crashTest?.let {
            it.setOnPreferenceClickListener {
                // Throws on the main thread when tapped.
                throw Exception("Crash Test!")
            }
        }
    }

}
