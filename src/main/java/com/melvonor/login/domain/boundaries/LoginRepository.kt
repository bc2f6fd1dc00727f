/*
 * Login contract returning a Completable that completes on success or errors.
 */
package com.melvonor.login.domain.boundaries

import io.reactivex.Completable

interface LoginRepository {
    fun login(username: String, password: String): Completable
}
