/*
 * Each property reads and writes one string key of the private PREF_LOGIN preferences file. Writes
 * go through apply, so they reach disk asynchronously, while readers in the same process see the
 * new value at once.
 */
package com.melvonor.core.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences

/**
 * The credentials and tokens of the logged-in user. A missing key reads as an empty string.
 */
class LoginSharedPreferencesUtils(context: Context) {
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(PREF_LOGIN_NAME, Context.MODE_PRIVATE)

    /**
     * A stored empty string and a missing key read the same, so callers cannot tell a cleared
     * value from one never set.
     */
    var login: String
        get() = sharedPreferences.getString(PREF_LOGIN_LOGIN_KEY, EMPTY_VALUE) ?: EMPTY_VALUE
        set(value) = sharedPreferences.edit().putString(PREF_LOGIN_LOGIN_KEY, value).apply()

    var password: String
        get() = sharedPreferences.getString(PREF_LOGIN_PASSWORD_KEY, EMPTY_VALUE) ?: EMPTY_VALUE
        set(value) = sharedPreferences.edit().putString(PREF_LOGIN_PASSWORD_KEY, value).apply()

    var accessToken: String
        get() = sharedPreferences.getString(PREF_LOGIN_ACCESS_TOKEN_KEY, EMPTY_VALUE) ?: EMPTY_VALUE
        set(value) = sharedPreferences.edit().putString(PREF_LOGIN_ACCESS_TOKEN_KEY, value).apply()

    var idToken: String
        get() = sharedPreferences.getString(PREF_LOGIN_ID_TOKEN_KEY, EMPTY_VALUE) ?: EMPTY_VALUE
        set(value) = sharedPreferences.edit().putString(PREF_LOGIN_ID_TOKEN_KEY, value).apply()

    var isic: String
        get() = sharedPreferences.getString(PREF_LOGIN_ISIC_KEY, EMPTY_VALUE) ?: EMPTY_VALUE
        set(value) = sharedPreferences.edit().putString(PREF_LOGIN_ISIC_KEY, value).apply()

    /**
     * The token of the first version, kept under its old key until TokenMigrationUtility copies it.
     */
    val oldLoginToken: String
        get() = sharedPreferences.getString(PREF_LOGIN_TOKEN_OLD, EMPTY_VALUE) ?: EMPTY_VALUE

    /**
     * Removes every key of the file, including the old token that oldLoginToken reads.
     */
    fun clear() = sharedPreferences.edit().clear().apply()

    companion object {
        // Returned for any missing key; the ?: fallback keeps the getters non-null even though
        // getString is declared nullable.
        private const val EMPTY_VALUE = ""
        private const val PREF_LOGIN_NAME = "PREF_LOGIN"
        private const val PREF_LOGIN_LOGIN_KEY = "PREF_LOGIN_LOGIN"
        private const val PREF_LOGIN_PASSWORD_KEY = "PREF_LOGIN_PASSWORD"
        private const val PREF_LOGIN_ACCESS_TOKEN_KEY = "PREF_LOGIN_ACCESS_TOKEN"
        private const val PREF_LOGIN_ID_TOKEN_KEY = "PREF_LOGIN_ID_TOKEN"
        private const val PREF_LOGIN_ISIC_KEY = "PREF_LOGIN_ISIC"
        // Only read, never written here; clear is the one call in this class that removes it.
        private const val PREF_LOGIN_TOKEN_OLD = "PREF_LOGIN_TOKEN"
    }
}
