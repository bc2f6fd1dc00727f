package com.melvonor.core.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags of the migration to the new version: [newVersion] while the old data still has to be moved,
 * [newVersionCallWhoami] while the profile still has to be fetched again after it.
 */
class MigrationSharedPreferencesUtils(context: Context) {
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_MIGRATION_NAME, Context.MODE_PRIVATE)
    }

    var newVersion: Boolean
        get() = sharedPreferences.getBoolean(PREF_MIGRATION_NEW_VERSION_KEY, true)
        set(value) = sharedPreferences.edit().putBoolean(PREF_MIGRATION_NEW_VERSION_KEY, value).apply()

    var newVersionCallWhoami: Boolean
        get() = sharedPreferences.getBoolean(PREF_MIGRATION_NEW_VERSION_CALL_WHOAMI_KEY, false)
        set(value) = sharedPreferences.edit().putBoolean(PREF_MIGRATION_NEW_VERSION_CALL_WHOAMI_KEY, value).apply()

    companion object {
        private const val PREF_MIGRATION_NAME = "PREF_MIGRATION"
        private const val PREF_MIGRATION_NEW_VERSION_KEY = "PREF_MIGRATION_NEW_VERSION"
        private const val PREF_MIGRATION_NEW_VERSION_CALL_WHOAMI_KEY = "PREF_MIGRATION_NEW_VERSION_CALL_WHOAMI"
    }
}
