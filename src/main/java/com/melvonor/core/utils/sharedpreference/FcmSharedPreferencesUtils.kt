/*
 * Keeps a set of group names in its own private preference file. The getter falls back to an empty
 * set. Deletion is only staged, and the caller must apply it.
 */
package com.melvonor.core.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import com.melvonor.core.utils.LogUtils

class FcmSharedPreferencesUtils(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREF_FCM_NAME, Context.MODE_PRIVATE)

    /**
     * The stored set is logged only when it is present and non-empty. A missing key, an empty set
     * or a null from the store all end up as an empty set through orEmpty.
     */
    fun getFcmGroup(): Set<String> =
        sharedPreferences.getStringSet(PREF_FCM_GROUPS_KEY, emptySet())
            .takeIf { !(it.isNullOrEmpty()) }
            ?.also { LogUtils.logIfDebug(TAG, it.toString()) }
            .orEmpty()

    fun setFcmGroup(value: Set<String>) =
        sharedPreferences.edit().putStringSet(PREF_FCM_GROUPS_KEY, value).apply()

    /**
     * Nothing is removed until the caller applies or commits the returned editor.
     */
    fun deleteFcmGroups(): SharedPreferences.Editor =
        sharedPreferences.edit().remove(PREF_FCM_GROUPS_KEY)

    /**
     * Empties this group file only, written asynchronously through apply.
     */
    fun clear() = sharedPreferences.edit().clear().apply()

    companion object {
        const val TAG: String = "FcmSharedPrefUtils"
        const val PREF_FCM_NAME: String = "PREF_FCM"
        const val PREF_FCM_GROUPS_KEY: String = "PREF_FCM_GROUPS"
    }
}
