/*
 * Binds the settings preference keyed "cgu" so that clicking it navigates to destinationId through
 * the activity's nav host controller. The holder reports itself as allowed in release and files
 * itself under the OTHER category.
 */
package com.melvonor.core.cgu.presentation.settings.implementation

import androidx.navigation.Navigation
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.melvonor.core.R
import com.melvonor.core.settings.presentation.SettingsPreferenceFragment
import com.melvonor.core.settings.presentation.viewholder.SettingCategory
import com.melvonor.core.settings.presentation.viewholder.SettingsViewHolder

/**
 * @param destinationId set navigation action destination to display Cgu fragment
 */
data class CguViewHolder(override val xmlRes: Int, val destinationId: Int) : SettingsViewHolder {

    override val isAllowedInRelease: Boolean = true

    override fun bind(
        settingsPreferenceFragment: SettingsPreferenceFragment,
        preferenceScreen: PreferenceScreen
    ) {
        // If the screen has no preference with key "cgu", findPreference yields null and no
        // listener is set.
        preferenceScreen.findPreference<Preference>("cgu")?.let { preference ->
            preference.setOnPreferenceClickListener {
                Navigation.findNavController(settingsPreferenceFragment.requireActivity(), R.id.nav_host_fragment)
                    .navigate(destinationId)
                // Returning true tells the preference framework the click was handled.
                true
            }
        }
    }

    override val category: SettingCategory
        get() = SettingCategory.OTHER
}
