/*
 * Serializable source of the login token that the authenticator attaches when it retries a request
 * after a 401.
 */
package com.melvonor.core.data

import java.io.Serializable

interface RefreshTokenRepository : Serializable {

    val tokenLogin: String

}
