/*
 * Logs in by passing the username and password to the repository and returning its Completable
 * unchanged.
 */
package com.melvonor.login.domain.usecases.implementation

import com.melvonor.login.domain.boundaries.LoginRepository
import com.melvonor.login.domain.usecases.LoginTokenUseCase
import io.reactivex.Completable

class LoginTokenUseCaseImpl(private val loginRepository: LoginRepository) : LoginTokenUseCase {

    override fun login(username: String, password: String): Completable = loginRepository.login(username, password)
}
