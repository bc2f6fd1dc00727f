package com.melvonor.login.data.repository

import android.content.Context
import com.melvonor.login.data.dataremote.LoginConfig

/**
 * The login repositories of one LoginConfig: the token one for the login screen, the refresh one for
 * the silent re-login on HTTP 401.
 */
class RepositoryProvider(context: Context, loginConfig: LoginConfig) {

    internal val loginTokenRepository: LoginRepositoryImpl by lazy {
        LoginTokenRepositoryProvider(context, loginConfig)()
    }

    internal val loginRefreshTokenRepository: RefreshTokenRepositoryImpl by lazy {
        LoginRefreshTokenRepositoryProvider(context, loginConfig)()
    }
}
