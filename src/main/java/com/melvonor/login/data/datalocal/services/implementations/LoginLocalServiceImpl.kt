/*
 * Implements local login storage over the login preferences object, which is fetched once when the
 * service is built. Each save assigns the matching preference property, and each get reads that
 * property at call time. A get that follows a save on the same preferences therefore sees the new
 * value.
 */
package com.melvonor.login.data.datalocal.services.implementations

import android.content.Context
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import com.melvonor.login.data.datalocal.services.LoginLocalService

/**
 * Keeps the credentials and tokens in the login preferences.
 */
class LoginLocalServiceImpl(context: Context) : LoginLocalService {
    private val preferences = SharedPreferencesUtilsProvider(context).loginSharedPreferenceUtils

    override fun saveLogin(login: String) {
        preferences.login = login
    }

    override fun savePassword(password: String) {
        preferences.password = password
    }

    override fun saveAccessToken(accessToken: String) {
        preferences.accessToken = accessToken
    }

    override fun getLogin(): String = preferences.login

    override fun getPassword(): String = preferences.password

    override fun getAccessToken(): String = preferences.accessToken

    override fun getIdToken(): String = preferences.idToken
}
