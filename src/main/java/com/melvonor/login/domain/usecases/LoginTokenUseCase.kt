/*
 * Use-case contract that logs in with credentials and reports the outcome as a Completable.
 */
package com.melvonor.login.domain.usecases

import io.reactivex.Completable

interface LoginTokenUseCase {

    fun login(username: String, password: String): Completable
}
