/*
 * Persists a set of knowledgebase profile strings in a private SharedPreferences file. Every write
 * goes through apply(), so it is saved asynchronously, and clear() wipes every key in that file,
 * not only the profiles.
 */
package com.melvonor.knowledgebase.utils.sharedpreferences

import android.content.Context
import com.melvonor.core.utils.LogUtils

class KnowledgebaseSharedPreferencesUtils(context: Context) {

    companion object {
        const val PREF_KNOWLEDGEBASE = "PREF_KNOWLEDGEBASE"
        const val PREF_KNOWLEDGEBASE_PROFILES = "PREF_KNOWLEDGEBASE_PROFILES"
        const val TAG = "KnowledgebaseSPUtils"
    }

    private val sharedPreferences = context.getSharedPreferences(PREF_KNOWLEDGEBASE, Context.MODE_PRIVATE)

    /**
     * A missing key yields the empty default, a null or empty result falls through to emptySet(),
     * and only a non-empty set is logged in debug.
     */
    fun getKnowledgebaseProfiles(): Set<String> =
        sharedPreferences.getStringSet(PREF_KNOWLEDGEBASE_PROFILES, emptySet())?.takeIf { it.isNotEmpty() }?.also {
            LogUtils.logIfDebug(TAG, it.toString())
        } ?: emptySet()

    fun setKnowledgebaseProfiles(value: Set<String>) {
        sharedPreferences.edit().putStringSet(PREF_KNOWLEDGEBASE_PROFILES, value).apply()
    }

    fun deleteKnowledgebaseProfiles() = sharedPreferences.edit().remove(PREF_KNOWLEDGEBASE_PROFILES).apply()

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
