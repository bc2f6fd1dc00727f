/*
 * Implements the use case by forwarding each call straight to the repository, adding no caching,
 * mapping or threading of its own.
 */
package com.melvonor.facebook.domain.usecases.implementation

import com.melvonor.facebook.domain.boundaries.FacebookRepository
import com.melvonor.facebook.domain.models.FacebookList
import com.melvonor.facebook.domain.usecases.FacebookUseCase

import io.reactivex.Single

internal class FacebookUseCaseImpl constructor(
    private val facebookRepository: FacebookRepository
) : FacebookUseCase {

    override fun getRemote(): Single<FacebookList> {
        return facebookRepository.getFacebook()
    }

    /**
     * Cached reads use a separate repository method from remote fetches.
     */
    override fun getCache(): Single<FacebookList> {
        return facebookRepository.getFacebookCache()
    }
}
