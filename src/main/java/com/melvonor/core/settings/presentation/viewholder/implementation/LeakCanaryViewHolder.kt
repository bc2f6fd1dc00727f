/*
 * Hides the leak_canary switch in release builds and otherwise leaves it as declared in the XML,
 * attaching no listener.
 */
package com.melvonor.core.settings.presentation.viewholder.implementation

import androidx.annotation.XmlRes
import androidx.preference.PreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import com.melvonor.core.settings.presentation.SettingsPreferenceFragment
import com.melvonor.core.settings.presentation.viewholder.SettingCategory
import com.melvonor.core.settings.presentation.viewholder.SettingsViewHolder
import com.melvonor.core.utils.OsUtils

data class LeakCanaryViewHolder(@XmlRes override val xmlRes: Int) : SettingsViewHolder  {

    override val category: SettingCategory
        get() = SettingCategory.OTHER

    override val isAllowedInRelease: Boolean
        get() = false

    override fun bind(
        settingsPreferenceFragment: SettingsPreferenceFragment,
        preferenceScreen: PreferenceScreen
    ) {
        val leakCanary: SwitchPreferenceCompat? = preferenceScreen.findPreference("leak_canary")
        // With isAllowedInRelease fixed at false, the switch is removed exactly when
        // OsUtils.isRelease() is true; if the key is absent nothing happens.
        if (OsUtils.isRelease() && !isAllowedInRelease) {
            leakCanary?.let { preferenceScreen.removePreference(it) }
        }
    }
}
