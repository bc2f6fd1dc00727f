/*
 * Carries optional title and content strings along with their rendered text and movement methods.
 * Call generateMarkwonValues with a Context before reading the rendered fields; until then they
 * stay null.
 */
package com.melvonor.youtube.presentation.models

import android.content.Context
import android.text.method.MovementMethod
import com.melvonor.core.helpers.MarkwonHelperContext

open class YoutubeUiHtmlText(open val title: String?=null, open val content: String?=null) {

    var titleHtmlText: CharSequence? = null
    var titleMovementMethod: MovementMethod? = null

    var contentHtmlText: CharSequence? = null
    var contentMovementMethod: MovementMethod? = null

    /**
     * Each non-null source string is rendered separately. A null title or content leaves its pair
     * of fields untouched, so any earlier values stay in place.
     */
    fun generateMarkwonValues(context: Context) {
        title?.let {
            MarkwonHelperContext.htmlText(context, it).let { pair ->
                titleHtmlText = pair.first
                titleMovementMethod = pair.second
            }
        }

        content?.let {
            MarkwonHelperContext.htmlText(context, it).let { pair ->
                contentHtmlText = pair.first
                contentMovementMethod = pair.second
            }
        }
    }

}
