/*
 * Forwards every login call unchanged to a wrapped LoginRemoteService, so callers depend on the
 * interface while the Retrofit proxy stays behind it.
 */
package com.melvonor.login.data.dataremote.services.implentations

import com.melvonor.login.data.dataremote.models.LoginRemote
import com.melvonor.login.data.dataremote.services.LoginRemoteService
import io.reactivex.Single

internal class LoginRemoteServiceImpl(
    private val remoteService: LoginRemoteService
) : LoginRemoteService {

    override fun login(
        path: String,
        userEmail: String,
        password: String
    ): Single<LoginRemote> = remoteService.login(
        path,
        userEmail,
        password
    )
}
