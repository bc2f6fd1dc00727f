/*
 * Turns the decoded envelope into the domain list. The timestamp is carried over and state is
 * dropped. Each response item becomes one Twitter, with its nine fields passed by position in the
 * constructor's order.
 */
package com.melvonor.twitter.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.twitter.data.dataremote.models.TwitterListRemote
import com.melvonor.twitter.domain.models.Twitter
import com.melvonor.twitter.domain.models.TwitterList

internal object TwitterRemoteMapper : RemoteMapper<TwitterListRemote, TwitterList> {
    override fun mapToDomain(dataRemote: TwitterListRemote): TwitterList =
        TwitterList(
            dataRemote.timestamp,
            dataRemote.response.map {
                Twitter(it.title, it.type, it.start, it.picture, it.content, it.url, it.retweetCount, it.favoriteCount, it.entityUrl)
            }
        )
}
