/*
 * Logs in over the network with the configured path. When the reply carries a string token, it
 * stores the username, password and token locally before completing.
 */
package com.melvonor.login.data.repository

import com.melvonor.login.data.datalocal.services.LoginLocalService
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.services.LoginRemoteService
import com.melvonor.login.domain.boundaries.LoginRepository
import io.reactivex.Completable

internal class LoginRepositoryImpl(
    private val remoteService: LoginRemoteService,
    private val localService: LoginLocalService,
    private val config: LoginConfig
) : LoginRepository {

    override fun login(username: String, password: String): Completable = remoteService.login(config.path, username, password).map {
        // A missing or non-string token gives null, so nothing is saved and the Completable still
        // completes; only errors from the request or the saves make it fail.
        val response = it.response[TOKEN_KEY] as? String

        response?.apply {
            localService.saveLogin(username)
            localService.savePassword(password)

            // The token is saved after the credentials that the refresh repository later reads
            // back.
            localService.saveAccessToken(this)
        } ?: ""
    }
        .ignoreElement()

    companion object {
        private const val TAG = "LoginRepositoryImpl"
        private const val TOKEN_KEY = "token"
    }
}
