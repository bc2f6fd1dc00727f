/*
 * Converts a domain YoutubeList into its UI model. The timestamp is kept, and each Youtube entry
 * is mapped to a YoutubeUiItem.BaseUi through mapYoutubeToUI, which copies the fields and then
 * prefers any rendered title or content text.
 */
package com.melvonor.youtube.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.youtube.domain.models.Youtube
import com.melvonor.youtube.domain.models.YoutubeList
import com.melvonor.youtube.presentation.models.YoutubeListUi
import com.melvonor.youtube.presentation.models.YoutubeUiItem

object YoutubeDomainMapper : DomainMapper<YoutubeList, YoutubeListUi> {

    override fun mapToUi(data: YoutubeList): YoutubeListUi = data.let {
        YoutubeListUi(
            timestamp = it.timestamp,
            youtubeList = it.youtubeList.map(::mapYoutubeToUI)
        )
    }

    /**
     * The domain type is passed as type_2. The run block returns a new BaseUi from copy; when the
     * rendered text is null, the plain value is kept, and toString turns either into a String.
     */
    fun mapYoutubeToUI(youtube: Youtube): YoutubeUiItem.BaseUi = youtube.let {
        YoutubeUiItem.BaseUi(
            title = it.title,
            content = it.content,
            picture = it.picture,
            start = it.start,
            type_2 = it.type,
            url = it.url,
            viewCount = it.viewCount
        )
    }.run {
        // Replace title and content with their rendered text when available
        copy(
            title = (titleHtmlText ?: title).toString(),
            content = (contentHtmlText ?: content).toString()
        )
    }
}
