/*
 * Factory function that wires a RefreshTokenRepositoryImpl from a Retrofit client on the refresh
 * URL and a local store bound to the given context.
 */
package com.melvonor.login.data.repository

import android.content.Context
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.services.LoginRemoteServiceProvider
import com.melvonor.login.data.dataremote.services.implentations.LoginRemoteServiceImpl

internal class LoginRefreshTokenRepositoryProvider(
    private val context: Context,
    private val loginConfig: LoginConfig
) : () -> RefreshTokenRepositoryImpl {
    /**
     * Every call creates new service objects; the base URL is urlRefresh, then schoolName, then
     * the trailing slash Retrofit needs for relative paths.
     */
    override fun invoke() = RefreshTokenRepositoryImpl(
        LoginRemoteServiceImpl(
            LoginRemoteServiceProvider.getRemoteService(
                context, "${loginConfig.urlRefresh}/${loginConfig.schoolName}/"
            )
        ), LoginLocalServiceImpl(context), loginConfig
    )
}
