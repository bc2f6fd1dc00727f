/*
 * Factory function producing a LoginRepositoryImpl wired to a Retrofit client on the access URL
 * and a local store bound to the given context.
 */
package com.melvonor.login.data.repository

import android.content.Context
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.services.LoginRemoteServiceProvider
import com.melvonor.login.data.dataremote.services.implentations.LoginRemoteServiceImpl

internal class LoginTokenRepositoryProvider(
    private val context: Context,
    private val loginConfig: LoginConfig
) : () -> LoginRepositoryImpl {
    /**
     * Base URL is urlAccess, then schoolName, then a trailing slash; every call creates fresh
     * service instances.
     */
    override fun invoke() = LoginRepositoryImpl(
        LoginRemoteServiceImpl(
            LoginRemoteServiceProvider.getRemoteService(
                context, "${loginConfig.urlAccess}/${loginConfig.schoolName}/"
            )
        ), LoginLocalServiceImpl(context), loginConfig
    )
}
