/*
 * Data source contract: getYoutube backs remote reads and getYoutubeCache backs cached reads in
 * YoutubeUseCaseImpl.
 */
package com.melvonor.youtube.domain.boundaries

import com.melvonor.youtube.domain.models.YoutubeList

import io.reactivex.Single

interface YoutubeRepository {
    fun getYoutube(): Single<YoutubeList>
    fun getYoutubeCache(): Single<YoutubeList>
}
