/*
 * Builds a configured Markwon renderer and offers one-call helpers that render a string to trimmed
 * spannable text. Each result is paired with the movement method a TextView needs for clickable
 * links. The constructor defaults assemble the whole pipeline: core Markdown, strikethrough,
 * tables, task lists, images, inline parsing, linkify, link resolving, optional click handling,
 * the custom HTML handler and the theme changes. Each companion call creates a fresh helper and so
 * a fresh Markwon.
 */
package com.melvonor.core.helpers

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.MovementMethod

import com.melvonor.core.extensions.asSpannableStringBuilder
import com.melvonor.core.extensions.trimSpannable
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx

import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import io.noties.markwon.movement.MovementMethodPlugin

import kotlin.Pair

import me.saket.bettermovementmethod.BetterLinkMovementMethod

class MarkwonHelperContext(
    context: Context,
    movementMethod: MovementMethod? = BetterLinkMovementMethod.getInstance(),
    markwonBuilder: Markwon.Builder = Markwon.builder(context),
    // By default the base builder is the given builder with the standard plugins added
    markwonBaseBuilder: Markwon.Builder = markwonBuilder.apply {
        usePlugin(CorePlugin.create())
        usePlugin(StrikethroughPlugin.create())
        usePlugin(TablePlugin.create(context))
        usePlugin(TaskListPlugin.create(context))
        usePlugin(ImagesPlugin.create())
        usePlugin(MarkwonInlineParserPlugin.create())
        usePlugin(LinkifyPlugin.create(true))
        usePlugin(MarkwonHelperBase.LinkResolverPlugin())
        /**
         * With a null movement method no MovementMethodPlugin is added, so links get no click
         * handling from this setup.
         */
        movementMethod?.let { movementMethod -> usePlugin(MovementMethodPlugin.create(movementMethod)) }

        /**
         * One spacing value is shared by the HTML p handler and the theme plugin, so paragraphs,
         * headings, lists, quotes and images end with the same gap.
         */
        val lastLineSpacingSpan = Dp(8f).roundToPx()
        usePlugin(baseHtmlPlugin(context, lastLineSpacingSpan))
        usePlugin(themePlugin(lastLineSpacingSpan))
    },
    markwon: Markwon = markwonBaseBuilder.build()
) : MarkwonHelperBase(
    context,
    movementMethod,
    markwonBuilder,
    markwonBaseBuilder,
    markwon
) {
    companion object {
        fun htmlText(context: Context, text: String): Pair<SpannableStringBuilder, MovementMethod?> {
            val markwonHelper = MarkwonHelperContext(context)
            return getPairFromMarkwonHelper(markwonHelper, text)
        }

        fun htmlTextWithoutOnClick(context: Context, text: String): Pair<SpannableStringBuilder, MovementMethod?> {
            // Passing null skips the movement method plugin, and the returned pair carries null as
            // its second value.
            val markwonHelper = MarkwonHelperContext(context, null)

            return getPairFromMarkwonHelper(markwonHelper, text)
        }

        private fun getPairFromMarkwonHelper(markwonHelper: MarkwonHelperBase, text: String): Pair<SpannableStringBuilder, MovementMethod?> {
            // toMarkdown parses and renders in one step. The returned movement method is the one
            // the plugin was built with, or null.
            val content = markwonHelper.markwon.toMarkdown(text)
            return content.asSpannableStringBuilder().trimSpannable() to markwonHelper.movementMethod
        }
    }
}
