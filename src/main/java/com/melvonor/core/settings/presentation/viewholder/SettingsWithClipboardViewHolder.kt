/*
 * Base for settings holders whose preference copies text to the clipboard and confirms it with a
 * long toast. bind restores the transient activity and resolves the preference before it calls the
 * subclass's setClick, so the helpers work only after bind has run.
 */
package com.melvonor.core.settings.presentation.viewholder

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.melvonor.core.presentation.extensions.longToast
import com.melvonor.core.settings.presentation.SettingsPreferenceFragment
import com.melvonor.core.utils.OsUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

abstract class SettingsWithClipboardViewHolder(
    @Transient private var activity: Activity,
) : SettingsViewHolder {

    /**
     * Set in bind; reading it before bind throws.
     */
    @Transient
    protected lateinit var preference: Preference

    abstract fun setClick()

    /**
     * Looked up from the current activity on every access.
     */
    private val clipBoardManager: ClipboardManager?
        get() = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    private val dateFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())

    private val cacheDir: File
        get() = activity.cacheDir

    private var stringToCopy: String = ""
    abstract val preferenceKey: String

    override fun bind(settingsPreferenceFragment: SettingsPreferenceFragment, preferenceScreen: PreferenceScreen) {
        // A holder read back from saved arguments has lost its transient activity.
        activity = settingsPreferenceFragment.requireActivity()
        // Throws if preferenceKey is not on the screen.
        preference = preferenceScreen.findPreference<Preference>(preferenceKey)!!
        if (OsUtils.isRelease() && !isAllowedInRelease) {
            preferenceScreen.removePreference(preference)
        } else {
            setClick()
        }
    }

    private fun copyToClipBoardAndShowToast(label: String) {
        // A null clipboard skips the copy, but the toast still shows.
        clipBoardManager?.setPrimaryClip(ClipData.newPlainText(label, stringToCopy))
        toast(label).show()
    }

    /** can be called inside setCLick if needed */
    protected fun setCacheUpdateDateCLick(cachePath: String, updateString: String) = preference.run  {
        val file = File(cacheDir, cachePath)
        // The listener is attached only if the file exists when this runs.
        if (file.exists())
            setOnPreferenceClickListener {
                dateFormat.format(file.lastModified()).also {
                    summary = it
                    // Each click refreshes the summary and copies text shaped as updateString, a
                    // dash, then the formatted time.
                    stringToCopy = "$updateString - $it"
                    copyToClipBoardAndShowToast(cachePath)
                }
                true
            }
    }

    protected fun toast(label:String): Toast {
        return activity.longToast(
            label.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(
                    Locale.getDefault()
                ) else it.toString()
            } + " " + activity.getString(androidx.preference.R.string.preference_copied)
        )
    }
}
