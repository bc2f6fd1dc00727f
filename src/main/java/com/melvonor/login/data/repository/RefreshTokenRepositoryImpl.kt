/*
 * Gets a new access token by repeating the login call with the stored login and password. Any
 * non-empty token returned is saved and returned; a missing token or any error yields an empty
 * string.
 */
package com.melvonor.login.data.repository

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.login.data.datalocal.services.LoginLocalService
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.login.data.dataremote.services.LoginRemoteService
import io.reactivex.Single

internal class RefreshTokenRepositoryImpl(
    private val loginRemoteService: LoginRemoteService,
    private val loginLocalService: LoginLocalService,
    private val config: LoginConfig
) : RefreshTokenRepository {

    /**
     * Each read of this property runs the request and blocks the calling thread until it finishes.
     */
    override val tokenLogin: String get() {
        return loginRemoteService.login(config.path, getLogin(), getPassword())
            .map {
                val token = it.response[TOKEN_KEY] as? String
                // orEmpty then ifEmpty turn both null and "" into null, so an empty token is never
                // saved and ends as "", the same as a failure.
                token.orEmpty().ifEmpty { null }?.apply { saveToken(this) } ?: ""
            }
            // Any failure yields an empty token
            .onErrorResumeNext {
                Single.just("")
            }
            .blockingGet()
    }

    private fun saveToken(token: String) {
        loginLocalService.saveAccessToken(token)
    }

    private fun getLogin(): String {
        return loginLocalService.getLogin()
    }

    private fun getPassword(): String {
        return loginLocalService.getPassword()
    }

    companion object {
        private const val TAG = "RefreshTokenRepositoryImpl"
        private const val TOKEN_KEY = "token"
    }
}
