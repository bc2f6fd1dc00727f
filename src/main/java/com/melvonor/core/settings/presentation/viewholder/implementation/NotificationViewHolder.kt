/*
 * Makes the notification_key preference open the system notification settings page for this app,
 * with extras chosen by OsUtils.isPostOreo().
 */
package com.melvonor.core.settings.presentation.viewholder.implementation

import android.content.Intent
import androidx.annotation.XmlRes
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.melvonor.core.settings.presentation.SettingsPreferenceFragment
import com.melvonor.core.settings.presentation.viewholder.SettingCategory
import com.melvonor.core.settings.presentation.viewholder.SettingsViewHolder
import com.melvonor.core.utils.OsUtils

data class NotificationViewHolder(@XmlRes override val xmlRes: Int) : SettingsViewHolder {

    override val category: SettingCategory
        get() = SettingCategory.SETTINGS

    override val isAllowedInRelease: Boolean
        get() = true

    override fun bind(settingsPreferenceFragment: SettingsPreferenceFragment, preferenceScreen: PreferenceScreen) {
        // If the preference is missing, no listener is set.
        val notification: Preference? = preferenceScreen.findPreference(NOTIFICATION_KEY)
        notification?.let {
            it.setOnPreferenceClickListener {
                // deep link to page
                if (OsUtils.isPostOreo()) {
                    it.context.startActivity(
                        Intent().apply {
                            // Same action as Settings.ACTION_APP_NOTIFICATION_SETTINGS; the extra
                            // key matches Settings.EXTRA_APP_PACKAGE and names this app's package.
                            action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            putExtra(
                                "android.provider.extra.APP_PACKAGE",
                                it.context.packageName
                            )
                        }
                    )
                } else {
                    it.context.startActivity(
                        Intent().apply {
                            action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            // This branch starts a new task and passes the package name and uid
                            // under the plain app_package and app_uid keys instead.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("app_package", it.context.packageName)
                            putExtra("app_uid", it.context.applicationInfo.uid)
                        }
                    )
                }

                // Returning false reports the click as unhandled to the preference framework, so
                // its default click handling still runs after the activity is started.
                return@setOnPreferenceClickListener false
            }
        }
    }

    companion object {
        private const val NOTIFICATION_KEY = "notification_key"
    }
}
