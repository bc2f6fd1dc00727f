/*
 * Wraps a context to hold app-wide settings in the default preference file: a UUID, a notification
 * switch and the leak_canary switch. On construction, every entry in a legacy private file is
 * copied into the default file, and the legacy file is then cleared, so later reads see the moved
 * values. Setters write asynchronously with apply, except the leak_canary setter, which uses
 * commit. Delete methods only stage a removal on the editor they return.
 */
package com.melvonor.core.utils.sharedpreference

import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * Extending ContextWrapper lets getSharedPreferences and PreferenceManager use this object itself
 * as the context.
 */
open class GlobalSharedPreferencesUtils(base: Context) : ContextWrapper(base) {
    private val oldSharedPreferences: SharedPreferences by lazy {
        getSharedPreferences(PREF_GLOBAL_NAME, Context.MODE_PRIVATE)
    }
    protected val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(this)
    }

    init {
        // Move values from the legacy preference file into the default preferences
        val editor = sharedPreferences.edit()
        // This block runs once per legacy entry. Each time, it copies that entry into the shared
        // editor, applies it and clears the legacy file. An empty legacy file runs nothing.
        oldSharedPreferences.all?.forEach { mutableMap ->
            with(editor) {
                // Set values are stored element by element through toString; for example, a set
                // holding 1 and 2 becomes the strings "1" and "2". Any other type is skipped.
                when (mutableMap.value) {
                    is Boolean -> putBoolean(mutableMap.key, mutableMap.value as Boolean)
                    is Float -> putFloat(mutableMap.key, mutableMap.value as Float)
                    is Int -> putInt(mutableMap.key, mutableMap.value as Int)
                    is Long -> putLong(mutableMap.key, mutableMap.value as Long)
                    is String -> putString(mutableMap.key, mutableMap.value as String)
                    is Set<*> -> putStringSet(mutableMap.key, (mutableMap.value as Set<*>).map { it.toString() }.toSet())
                }
                apply()
                oldSharedPreferences.edit().clear().apply()
            }
        }
    }

    /**
     * A missing key yields the empty string, and the elvis operator also maps a null result to it.
     */
    fun getUuid(): String =
        sharedPreferences.getString(PREF_UUID_KEY, EMPTY_VALUE) ?: EMPTY_VALUE

    fun setUuid(value: String) =
        sharedPreferences.edit().putString(PREF_UUID_KEY, value).apply()

    /**
     * Defaults to true until a value has been stored.
     */
    fun isNotificationEnable(): Boolean =
        sharedPreferences.getBoolean("notification_key", true)

    fun setNotificationEnable(value: Boolean) =
        sharedPreferences.edit().putBoolean("notification_key", value).apply()

    fun isLeakCanaryEnable(): Boolean =
        sharedPreferences.getBoolean("leak_canary", true)

    fun setLeakCanaryEnable(value: Boolean) {
        with(sharedPreferences) {
            // commit writes synchronously, and its boolean result is discarded.
            edit().apply { putBoolean("leak_canary", value) }.commit()
        }
    }

    fun deleteUuid(): SharedPreferences.Editor =
        sharedPreferences.edit().remove(PREF_UUID_KEY)

    fun deleteNotificationEnable(): SharedPreferences.Editor =
        sharedPreferences.edit().remove("notification_key")

    fun deleteLeakCanaryEnable(): SharedPreferences.Editor =
        sharedPreferences.edit().remove("leak_canary")

    /**
     * Clears only the default file; the legacy file is handled solely by init.
     */
    fun clear() = sharedPreferences.edit().clear().apply()

    companion object {
        private const val EMPTY_VALUE: String = ""
        const val PREF_GLOBAL_NAME: String = "PREF_GLOBAL"
        private const val PREF_UUID_KEY: String = "PREF_UUID"
    }
}
