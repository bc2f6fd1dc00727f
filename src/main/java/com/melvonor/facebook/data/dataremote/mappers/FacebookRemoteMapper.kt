/*
 * Converts the remote Facebook list into domain objects. mapToDomain keeps the timestamp and maps
 * each response entry through mapFacebookToDomain, in the same order.
 */
package com.melvonor.facebook.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.facebook.data.dataremote.models.FacebookListRemote
import com.melvonor.facebook.data.dataremote.models.FacebookRemote
import com.melvonor.facebook.domain.models.Facebook
import com.melvonor.facebook.domain.models.FacebookList

internal object FacebookRemoteMapper : RemoteMapper<FacebookListRemote, FacebookList> {
    override fun mapToDomain(dataRemote: FacebookListRemote): FacebookList {
        // An empty response gives a FacebookList with an empty list.
        val facebookList = dataRemote.response.map { mapFacebookToDomain(it) }
        // The remote state field is not carried into FacebookList.
        return FacebookList(
            dataRemote.timestamp,
            facebookList
        )
    }

    fun mapFacebookToDomain(facebookRemote: FacebookRemote): Facebook {
        return with(facebookRemote) {
            // Arguments are positional, so their order must match Facebook's constructor; a null
            // picture or externalLink becomes an empty string.
            Facebook(
                title,
                type,
                start,
                picture ?: "",
                content,
                url,
                externalLink ?: "",
                likeCount,
                shareCount
            )
        }
    }
}
