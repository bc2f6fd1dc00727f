package com.melvonor.core.data

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RemoteServiceAuthenticator(@Volatile private var refreshToken: RefreshTokenRepository) : Authenticator {

    companion object {

        private const val HEADER_TOKEN_KEY = "X-Melvonor-Token"

        @Volatile
        private var INSTANCE: RemoteServiceAuthenticator? = null

        /**
         * Once an instance exists, later calls return it with their refreshToken, so a re-login uses the
         * current user's login setup (another school after a logout).
         */
        fun getInstance(refreshToken: RefreshTokenRepository): RemoteServiceAuthenticator =
            INSTANCE?.also { it.refreshToken = refreshToken } ?: synchronized(this) {
                INSTANCE?.also { it.refreshToken = refreshToken } ?: RemoteServiceAuthenticator(refreshToken).also {
                    INSTANCE = it
                }
            }
    }

    // Retries the request with the login token, or gives up when the token is blank
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // OkHttp calls this after a 401. Returning null ends the attempt with that response, as it
        // does for a 401 to a request already resent with a new token.
        if (response.priorResponse?.code == 401) return null
        return refreshToken.tokenLogin.takeIf { it.isNotBlank() }?.let { token ->
            response.request.newBuilder()
                .header(HEADER_TOKEN_KEY, token)
                .build()
        }
    }
}
