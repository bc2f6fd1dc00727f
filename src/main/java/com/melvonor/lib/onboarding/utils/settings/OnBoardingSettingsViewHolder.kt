/*
 * Adds a settings entry that restarts onboarding. When the preference keyed "on_boarding" is
 * clicked, the stored onboarding state is cleared through the use case. The activity class given
 * to the constructor is then launched as a fresh task, and the activity hosting the settings
 * screen is finished. The settings framework reads the XML resource, category and release flag
 * declared below.
 */
package com.melvonor.lib.onboarding.utils.settings

import android.content.Intent
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.melvonor.core.settings.presentation.SettingsPreferenceFragment
import com.melvonor.core.settings.presentation.viewholder.SettingCategory
import com.melvonor.core.settings.presentation.viewholder.SettingsViewHolder
import com.melvonor.lib.onboarding.R
import com.melvonor.lib.onboarding.data.repositories.RepositoryProvider
import com.melvonor.lib.onboarding.domain.usecases.implementation.OnBoardingUseCaseImpl

class OnBoardingSettingsViewHolder(private val cls: Class<*>) : SettingsViewHolder {
    override fun bind(settingsPreferenceFragment: SettingsPreferenceFragment, preferenceScreen: PreferenceScreen) {
        // If the screen has no preference with this key, nothing is bound and no click listener is
        // set.
        preferenceScreen.findPreference<Preference>("on_boarding")?.apply {
            this.setOnPreferenceClickListener {
                // The clear runs before the new activity is started.
                OnBoardingUseCaseImpl(RepositoryProvider(context).onBoardingRepository).clearAll()
                context.startActivity(
                        Intent(context, cls).apply {
                            // flags ensure to clear history and create a new activity from scratch
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                )
                // requireActivity throws if the fragment is no longer attached to an activity.
                settingsPreferenceFragment.requireActivity().finish()
                // Returning true marks the click as handled.
                true
            }
        }
    }

    override val xmlRes = R.xml.on_boarding_settings_view_holder
    override val category = SettingCategory.SETTINGS
    override val isAllowedInRelease = true
}
