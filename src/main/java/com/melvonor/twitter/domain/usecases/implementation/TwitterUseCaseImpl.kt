/*
 * Fulfils the twitter use case by handing each call straight to the injected TwitterRepository:
 * remote loads go to getTwitter and cache reads to getTwitterCache, with nothing added.
 */
package com.melvonor.twitter.domain.usecases.implementation

import com.melvonor.twitter.domain.boundaries.TwitterRepository
import com.melvonor.twitter.domain.models.TwitterList
import com.melvonor.twitter.domain.usecases.TwitterUseCase
import io.reactivex.Single

class TwitterUseCaseImpl(
    private val twitterRepository: TwitterRepository
) : TwitterUseCase {
    override fun getRemote(): Single<TwitterList> {
        return twitterRepository.getTwitter ()
    }

    override fun getCache(): Single<TwitterList> {
        return twitterRepository.getTwitterCache()
    }
}
