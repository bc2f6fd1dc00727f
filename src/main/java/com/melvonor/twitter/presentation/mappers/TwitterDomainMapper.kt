/*
 * Converts a domain TwitterList into its UI model, keeping the timestamp and turning each Twitter
 * into a TwitterUi field by field. mapToUi runs every item through mapTwitterToUI, which can also
 * be called alone to attach a query.
 */
package com.melvonor.twitter.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.twitter.domain.models.Twitter
import com.melvonor.twitter.domain.models.TwitterList
import com.melvonor.twitter.presentation.models.TwitterListUi
import com.melvonor.twitter.presentation.models.TwitterUi

internal object TwitterDomainMapper : DomainMapper<TwitterList, TwitterListUi> {

    override fun mapToUi(data: TwitterList): TwitterListUi {

        // No query is passed here, so each mapped item has query null, and an empty list maps to
        // an empty one.
        return TwitterListUi(
            timestamp = data.timestamp,
            twitterList = data.twitterList.map { mapTwitterToUI(it) }.toList()
        )
    }

    fun mapTwitterToUI(twitter: Twitter, query: String? = null): TwitterUi {

        return TwitterUi(
            query = query,
            title = twitter.title,
            type = twitter.type,
            start = twitter.start,
            picture = twitter.picture,
            content = twitter.content,
            url = twitter.url,
            retweetCount = twitter.retweetCount,
            favoriteCount = twitter.favoriteCount,
            entityUrl = twitter.entityUrl
        )

    }

}
