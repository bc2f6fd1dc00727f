/*
 * Turns a decoded remote list response into the domain YoutubeList by copying its timestamp and
 * converting each item field by field into a Youtube. The object holds no state, so the repository
 * passes this one instance to its response handler on every call.
 */
package com.melvonor.youtube.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.youtube.data.dataremote.models.YoutubeListRemote
import com.melvonor.youtube.data.dataremote.models.YoutubeRemote
import com.melvonor.youtube.domain.models.Youtube
import com.melvonor.youtube.domain.models.YoutubeList

object YoutubeRemoteMapper : RemoteMapper<YoutubeListRemote, YoutubeList> {

    override fun mapToDomain(dataRemote: YoutubeListRemote): YoutubeList {
        val timestamp = dataRemote.timestamp

        // The remote state field is dropped here, and map keeps the items in the order received.
        return YoutubeList(
            timestamp,
            dataRemote.response.map { mapYoutubeToDomain(it) }
        )
    }

    fun mapYoutubeToDomain(youtubeRemote: YoutubeRemote): Youtube {
        return Youtube(
            youtubeRemote.title,
            youtubeRemote.type,
            youtubeRemote.start,
            youtubeRemote.picture,
            youtubeRemote.content,
            youtubeRemote.url,
            youtubeRemote.viewcount
        )
    }
}
