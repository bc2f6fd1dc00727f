/*
 * Stores the login, password and access token locally, and reads them back along with an ID token.
 */
package com.melvonor.login.data.datalocal.services

interface LoginLocalService {
    fun saveLogin(login: String)
    fun savePassword(password: String)
    fun saveAccessToken(accessToken: String)
    fun getLogin(): String
    fun getPassword(): String
    fun getAccessToken(): String
    fun getIdToken(): String
}
