/*
 * Shows a preference screen built from settings view holders passed as a serialized array in the
 * fragment arguments. Each holder adds its XML resource in list order between two spacer
 * resources, receives the fragment in onCreate and is bound on every resume.
 */
package com.melvonor.core.settings.presentation

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.melvonor.core.R
import com.melvonor.core.settings.presentation.viewholder.SettingsViewHolder
import com.melvonor.core.utils.OsUtils

class SettingsPreferenceFragment : PreferenceFragmentCompat() {

    /**
     * Uses the typed getSerializable on Tiramisu and later and the deprecated one before that;
     * missing arguments or a failed cast give an empty list.
     */
    val viewHolderList: List<SettingsViewHolder> by lazy {
        arguments?.run {
            if (OsUtils.isPostTiramisu()) {
                getSerializable(
                    SETTINGS_VIEW_HOLDERS,
                    Array<SettingsViewHolder>::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                getSerializable(SETTINGS_VIEW_HOLDERS)
            } as? Array<SettingsViewHolder>
        }?.toList() ?: emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // PreferenceFragmentCompat's onCreate already calls onCreatePreferences, so holders
        // receive the fragment after their XML has been added.
        super.onCreate(savedInstanceState)
        viewHolderList.forEach {
            it.addRequestLaunchers(this)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.big_space_preference)
        viewHolderList.forEach {
            addPreferencesFromResource(it.xmlRes)
            // Each lookup returns null until the XML holding that key has been added, so a title
            // is set once its holder's resource is in.
            findPreference<Preference?>("open_source_licenses")?.title =
                context?.getString(R.string.settings_licenses_title)
            findPreference<Preference?>("crash_test_key")?.title =
                context?.getString(R.string.settings_crash_test_label)
            findPreference<Preference?>("notification_key")?.title =
                context?.getString(R.string.settings_manage_notifications_label)
        }
        addPreferencesFromResource(R.xml.normal_space_preference)
    }

    override fun onResume() {
        super.onResume()
        viewHolderList.forEach {
            // This runs on every resume, so holders rebind after the user returns from other
            // screens.
            it.bind(this, preferenceScreen)
        }
    }

    companion object {

        private const val TAG = "SettingsPreferenceFragment"

        private const val SETTINGS_VIEW_HOLDERS = "settings_view_holders"

        fun newInstance(
            settings: List<SettingsViewHolder>
        ) = SettingsPreferenceFragment().apply {
            arguments = bundleOf(
                SETTINGS_VIEW_HOLDERS to settings.toTypedArray()
            )
        }
    }
}
