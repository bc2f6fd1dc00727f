/*
 * Shows the bundled licenses text in a dialog when the open_source_licenses preference is tapped.
 */
package com.melvonor.core.settings.presentation.viewholder.implementation

import android.text.util.Linkify
import android.widget.TextView
import androidx.annotation.XmlRes
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.melvonor.core.R
import com.melvonor.core.helpers.MarkwonHelperContext
import com.melvonor.core.settings.presentation.SettingsPreferenceFragment
import com.melvonor.core.settings.presentation.viewholder.SettingCategory
import com.melvonor.core.settings.presentation.viewholder.SettingsViewHolder
import com.melvonor.core.utils.FileUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

data class OpenSourceLicensesViewHolder(@XmlRes override val xmlRes: Int) : SettingsViewHolder  {

    override val category: SettingCategory
        get() = SettingCategory.OTHER

    override val isAllowedInRelease: Boolean
        get() = true

    override fun bind(settingsPreferenceFragment: SettingsPreferenceFragment, preferenceScreen: PreferenceScreen) {

        val openSourceLicenses: Preference? = preferenceScreen.findPreference("open_source_licenses")
        // Nothing is bound if the preference is absent.
        openSourceLicenses?.run {

            setOnPreferenceClickListener { pref ->

                val text = MarkwonHelperContext.htmlText(pref.context, FileUtils.getLicensesString(pref.context)).first

                // The licenses string from FileUtils is rendered through MarkwonHelperContext, and
                // only the first component of its result is shown as the message.
                MaterialAlertDialogBuilder(pref.context)
                    .setTitle(R.string.settings_licenses_title)
                    .setMessage(text)
                    .setNeutralButton(R.string.generic_ok) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
                    .findViewById<TextView>(android.R.id.message)?.run {
                        // The message view exists only once show() has run, so it is looked up
                        // afterwards; ALL linkifies web URLs, email addresses and phone numbers,
                        // and selectable text lets the user copy it.
                        autoLinkMask = Linkify.ALL
                        setTextIsSelectable(true)
                    }

                // Returning true marks the click as handled.
                true
            }
        }

    }

}
