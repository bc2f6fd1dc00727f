/*
 * Holds one Context and creates each preference helper only on first read of its property, through
 * Kotlin's lazy delegate. Later reads return that same instance, so every caller sharing this
 * provider uses one helper per preference area.
 */
package com.melvonor.core.utils.sharedpreference

import android.content.Context

/**
 * The main class to perform operations on SharedPreferences in this application
 */
class SharedPreferencesUtilsProvider(context: Context) {

    /**
     * lazy defaults to synchronized initialization, so concurrent first reads still build only one
     * helper.
     */
    val loginSharedPreferenceUtils: LoginSharedPreferencesUtils by lazy {
        LoginSharedPreferencesUtils(context)
    }

    val userSharedPreferenceUtils: UserSharedPreferencesUtils by lazy {
        UserSharedPreferencesUtils(context)
    }

    val cguSharedPreferenceUtils: CguSharedPreferencesUtils by lazy {
        CguSharedPreferencesUtils(context)
    }

    val fcmSharedPreferenceUtils: FcmSharedPreferencesUtils by lazy {
        FcmSharedPreferencesUtils(context) 
    }

    val globalSharedPreferenceUtils: GlobalSharedPreferencesUtils by lazy {
        GlobalSharedPreferencesUtils(context)
    }

    val migrationSharedPreferencesUtils: MigrationSharedPreferencesUtils by lazy {
        MigrationSharedPreferencesUtils(context)
    }
}
