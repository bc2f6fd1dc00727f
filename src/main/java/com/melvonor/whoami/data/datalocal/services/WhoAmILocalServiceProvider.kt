/*
 * Builds a WhoAmILocalServiceImpl from the user, FCM and login preference utilities of a
 * SharedPreferencesUtilsProvider created for the given context. It can be called as a function or
 * through getWhoAmILocalService.
 */
package com.melvonor.whoami.data.datalocal.services

import android.content.Context

import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.whoami.data.datalocal.services.implementations.WhoAmILocalServiceImpl

internal class WhoAmILocalServiceProvider(private val context: Context) : () -> WhoAmILocalServiceImpl {
    fun getWhoAmILocalService(): WhoAmILocalServiceImpl = invoke()

    /**
     * Each call creates a new provider and a new service instance; nothing is cached between
     * calls.
     */
    override fun invoke(): WhoAmILocalServiceImpl {
        SharedPreferencesUtilsProvider(context).let {
            return WhoAmILocalServiceImpl(
                userLocalService = it.userSharedPreferenceUtils,
                fcmLocalService = it.fcmSharedPreferenceUtils,
                loginLocalService = it.loginSharedPreferenceUtils
            )
        }
    }
}
