package com.melvonor.core.utils.sharedpreference

import android.content.Context
import android.content.SharedPreferences

/**
 * The login and tokens of the connected user. A missing key reads as an empty string.
 */
class LoginSharedPreferencesUtils(context: Context) {
    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_LOGIN_NAME, Context.MODE_PRIVATE)
    }

    private fun get(key: String) = sharedPreferences.getString(key, EMPTY_VALUE) ?: EMPTY_VALUE

    private fun set(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

    var login: String
        get() = get(PREF_LOGIN_LOGIN_KEY)
        set(value) = set(PREF_LOGIN_LOGIN_KEY, value)

    var accessToken: String
        get() = get(PREF_LOGIN_ACCESS_TOKEN_KEY)
        set(value) = set(PREF_LOGIN_ACCESS_TOKEN_KEY, value)

    var idToken: String
        get() = get(PREF_LOGIN_ID_TOKEN_KEY)
        set(value) = set(PREF_LOGIN_ID_TOKEN_KEY, value)

    var isic: String
        get() = get(PREF_LOGIN_ISIC_KEY)
        set(value) = set(PREF_LOGIN_ISIC_KEY, value)

    /**
     * The token as the previous version of the app stored it.
     */
    val oldLoginToken: String
        get() = get(PREF_LOGIN_TOKEN_OLD)

    fun clear() = sharedPreferences.edit().clear().apply()

    companion object {
        private const val EMPTY_VALUE = ""
        private const val PREF_LOGIN_NAME = "PREF_LOGIN"
        private const val PREF_LOGIN_LOGIN_KEY = "PREF_LOGIN_LOGIN"
        private const val PREF_LOGIN_ACCESS_TOKEN_KEY = "PREF_LOGIN_ACCESS_TOKEN"
        private const val PREF_LOGIN_ID_TOKEN_KEY = "PREF_LOGIN_ID_TOKEN"
        private const val PREF_LOGIN_ISIC_KEY = "PREF_LOGIN_ISIC"
        private const val PREF_LOGIN_TOKEN_OLD = "PREF_LOGIN_TOKEN"
    }
}
