/*
 * Holds optional title and content strings and, once generateMarkwonValues runs with a Context,
 * stores the styled text and movement method that MarkwonHelperContext produces for each.
 */
package com.melvonor.facebook.presentation.models

import android.content.Context
import android.text.method.MovementMethod
import com.melvonor.core.helpers.MarkwonHelperContext

open class FacebookUiHtmlText(
    open val title: String? = null,
    open val content: String? = null,
) {
    /**
     * Null until generateMarkwonValues runs.
     */
    var titleHtmlText: CharSequence? = null

    var titleMovementMethod: MovementMethod? = null

    var contentHtmlText: CharSequence? = null

    var contentMovementMethod: MovementMethod? = null

    fun generateMarkwonValues(context: Context) {
        // A null title or content skips its call, leaving that pair of fields unchanged.
        title?.let { htmlText ->
            MarkwonHelperContext.htmlText(context, htmlText).also { pair ->
                titleHtmlText = pair.first
                titleMovementMethod = pair.second
            }
        }

        content?.let { htmlText ->
            MarkwonHelperContext.htmlText(context, htmlText).also { pair ->
                contentHtmlText = pair.first
                contentMovementMethod = pair.second
            }
        }
    }
}
