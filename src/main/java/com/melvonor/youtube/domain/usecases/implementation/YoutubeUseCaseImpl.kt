/*
 * Implements the use case by delegating straight to the repository: getRemote forwards to
 * getYoutube and getCache to getYoutubeCache, adding no mapping, caching or thread switching of
 * its own.
 */
package com.melvonor.youtube.domain.usecases.implementation

import com.melvonor.youtube.domain.boundaries.YoutubeRepository
import com.melvonor.youtube.domain.models.YoutubeList
import com.melvonor.youtube.domain.usecases.YoutubeUseCase

import io.reactivex.Single

class YoutubeUseCaseImpl(private val youtubeRepository: YoutubeRepository) : YoutubeUseCase {
    override fun getRemote(): Single<YoutubeList> =
        youtubeRepository.getYoutube()

    override fun getCache(): Single<YoutubeList> =
        youtubeRepository.getYoutubeCache()

}
