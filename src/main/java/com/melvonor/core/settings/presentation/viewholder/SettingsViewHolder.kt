package com.melvonor.core.settings.presentation.viewholder

import androidx.annotation.XmlRes
import androidx.preference.PreferenceScreen
import com.melvonor.core.settings.presentation.SettingsPreferenceFragment
import java.io.Serializable

/**
 * Implement a SettingsViewHolder that handle your custom settings in the [bind] method.
 *
 * @property isAllowedInRelease true if you want to display this setting in the release app
 */
interface SettingsViewHolder: Serializable {

    /**
     * The XML preference resource this holder is declared with.
     */
    @get:XmlRes
    val xmlRes: Int

    /**
     * Nothing here enforces this flag. Each implementation checks it together with
     * OsUtils.isRelease() inside bind.
     */
    val isAllowedInRelease: Boolean

    val category: SettingCategory

    /**
     * You can perform custom actions based on [PreferenceScreen] and [SettingsPreferenceFragment]
     */
    fun bind(settingsPreferenceFragment: SettingsPreferenceFragment, preferenceScreen: PreferenceScreen)

    /**
     * You can add launchers to trigger system actions.
     */
    fun addRequestLaunchers(settingsPreferenceFragment: SettingsPreferenceFragment) {
        // do nothing by default
    }
}
