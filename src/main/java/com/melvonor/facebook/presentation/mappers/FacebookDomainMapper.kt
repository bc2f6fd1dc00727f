/*
 * Converts a domain FacebookList into FacebookListUi, mapping each entry through mapFacebookToUI
 * and keeping the timestamp unchanged.
 */
package com.melvonor.facebook.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.facebook.domain.models.Facebook
import com.melvonor.facebook.domain.models.FacebookList
import com.melvonor.facebook.presentation.models.FacebookListUi
import com.melvonor.facebook.presentation.models.FacebookUiItem

object FacebookDomainMapper : DomainMapper<FacebookList, FacebookListUi> {
    /**
     * List order is preserved; an empty list gives an empty facebookList.
     */
    override fun mapToUi(data: FacebookList) = FacebookListUi(
        timestamp = data.timestamp,
        facebookList = data.facebookList.map { facebook ->
            mapFacebookToUI(facebook)
        }
    )

    /**
     * Copies each domain field one-to-one, with type going to type2.
     */
    fun mapFacebookToUI(facebook: Facebook): FacebookUiItem.BaseUi = FacebookUiItem.BaseUi(
        type2 = facebook.type,
        start = facebook.start,
        title = facebook.title,
        content = facebook.content,
        picture = facebook.picture,
        url = facebook.url,
        externalLink = facebook.externalLink,
        likeCount = facebook.likeCount,
        shareCount = facebook.shareCount
    ).run {
        // Title and content take the string form of titleHtmlText or contentHtmlText when
        // non-null, otherwise keep the plain values.
        copy(
            title = (titleHtmlText ?: title).toString(),
            content = (contentHtmlText ?: content).toString(),
        )
    }
}
