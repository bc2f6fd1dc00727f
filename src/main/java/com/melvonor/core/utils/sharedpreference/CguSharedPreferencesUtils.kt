/*
 * Stores one integer version code in its own private preference file, and supports reading,
 * writing, removing and clearing it.
 */
package com.melvonor.core.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences

class CguSharedPreferencesUtils(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREF_CGU_NAME, Context.MODE_PRIVATE)

    /**
     * Int.MIN_VALUE is returned when no code has been stored, so callers can tell the absent case
     * apart from any real code.
     */
    fun getCguVersionCode(): Int = sharedPreferences.getInt(PREF_CGU_VERSION_CODE_KEY, Int.MIN_VALUE)

    fun setCguVersionCode(value: Int) = sharedPreferences.edit().putInt(PREF_CGU_VERSION_CODE_KEY, value).apply()

    /**
     * This only stages the removal; the key stays until the caller applies or commits the returned
     * editor.
     */
    fun deleteCguVersionCode(): SharedPreferences.Editor = sharedPreferences.edit().remove(PREF_CGU_VERSION_CODE_KEY)

    fun clear() = sharedPreferences.edit().clear().apply()

    companion object {
        private const val PREF_CGU_NAME: String = "CGU"
        private const val PREF_CGU_VERSION_CODE_KEY: String = "VERSION_CODE"
    }
}
