/*
 * Keeps two migration flags in a private preference file. Each property reads its key with a
 * default, and each write goes through an asynchronous apply, so a read in the same process sees a
 * new value at once while the disk write may finish later.
 */
package com.melvonor.core.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags of the move to the second storage version: newVersion is true until the migration has run.
 */
class MigrationSharedPreferencesUtils(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREF_MIGRATION_NAME, Context.MODE_PRIVATE)

    var newVersion: Boolean
        get() = sharedPreferences.getBoolean(PREF_MIGRATION_NEW_VERSION_KEY, true)
        set(value) = sharedPreferences.edit().putBoolean(PREF_MIGRATION_NEW_VERSION_KEY, value).apply()

    /**
     * Reads false until some caller has stored true.
     */
    var newVersionCallWhoami: Boolean
        get() = sharedPreferences.getBoolean(PREF_MIGRATION_CALL_WHOAMI_KEY, false)
        set(value) = sharedPreferences.edit().putBoolean(PREF_MIGRATION_CALL_WHOAMI_KEY, value).apply()

    companion object {
        private const val PREF_MIGRATION_NAME = "PREF_MIGRATION"
        private const val PREF_MIGRATION_NEW_VERSION_KEY = "PREF_MIGRATION_NEW_VERSION"
        private const val PREF_MIGRATION_CALL_WHOAMI_KEY = "PREF_MIGRATION_NEW_VERSION_CALL_WHOAMI"
    }
}
