/*
 * Copies stored login tokens from old preference keys to the current ones, once, guarded by a flag
 * in the migration preferences.
 */
package com.melvonor.login

import android.content.Context
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider

internal class TokenMigrationUtility : MigrationUtility {

    override fun migrate(context: Context) {
        val sharedPreferencesUtilsProvider = SharedPreferencesUtilsProvider(context)
        val userSharedPreferenceUtils = sharedPreferencesUtilsProvider.userSharedPreferenceUtils
        val loginSharedPreferenceUtils = sharedPreferencesUtilsProvider.loginSharedPreferenceUtils
        val migrationSharedPreferenceUtils = sharedPreferencesUtilsProvider.migrationSharedPreferencesUtils

        // Runs only while newVersion is true; setting it false below makes later calls no-ops.
        if (migrationSharedPreferenceUtils.newVersion) {
            val token = loginSharedPreferenceUtils.oldLoginToken
            loginSharedPreferenceUtils.accessToken = token

            val refreshToken = userSharedPreferenceUtils.oldIdToken
            loginSharedPreferenceUtils.idToken = refreshToken

            // Clearing comes after both old values are read; the flags then mark migration done
            // and request a whoami call.
            userSharedPreferenceUtils.clearAndSave()
            migrationSharedPreferenceUtils.newVersion = false
            migrationSharedPreferenceUtils.newVersionCallWhoami = true
        }
    }
}
