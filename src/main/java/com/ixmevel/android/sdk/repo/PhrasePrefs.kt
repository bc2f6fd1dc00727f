package com.ixmevel.android.sdk.repo

import android.content.Context
import java.util.UUID

internal class PhrasePrefs(context: Context) {
    private val prefs = context.getSharedPreferences("phrase_prefs", Context.MODE_PRIVATE)

    /** Made on first use and kept, so the service sees one id per installation. */
    val uniqueID: String
        get() = prefs.getString(KEY_UNIQUE_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_UNIQUE_ID, it).apply() }

    /** Seconds since the epoch of the last download, 0 before the first. */
    val lastUpdate: Long
        get() = prefs.getLong(KEY_LAST_UPDATE, 0)

    fun setLastUpdate() {
        prefs.edit().putLong(KEY_LAST_UPDATE, System.currentTimeMillis() / 1000).apply()
    }

    fun getVersion(localeHash: String): String? = prefs.getString(KEY_VERSION + localeHash, null)

    fun setVersion(localeHash: String, version: String) {
        prefs.edit().putString(KEY_VERSION + localeHash, version).apply()
    }

    private companion object {
        const val KEY_UNIQUE_ID = "unique_id"
        const val KEY_LAST_UPDATE = "last_update"
        const val KEY_VERSION = "version_"
    }
}
