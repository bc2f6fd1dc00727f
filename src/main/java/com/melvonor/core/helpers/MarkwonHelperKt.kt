/*
 * Provides the two custom plugins used by MarkwonHelperContext. The first is an HTML plugin that
 * keeps Markwon's stock tag handlers and adds the font, span and p handler. The second is a theme
 * plugin that resizes headings, hides heading rules, narrows bullets and adds trailing spacing to
 * block elements. Both take the same spacing value, so every such block ends with one shared gap.
 */
@file:JvmName("MarkwonHelperKt")

package com.melvonor.core.helpers

import android.content.Context
import android.graphics.Color

import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.LastLineSpacingSpan
import io.noties.markwon.html.HtmlPlugin

import org.commonmark.node.BlockQuote
import org.commonmark.node.Heading
import org.commonmark.node.Image
import org.commonmark.node.ListBlock

internal fun baseHtmlPlugin(context: Context, lastLineSpacingSpan: Int): HtmlPlugin = HtmlPlugin.create { plugin ->
    plugin
        .allowNonClosedTags(true)
        .excludeDefaults(false)
        .addHandler(MarkwonHelperBase.HtmlDecorationHandler(context, lastLineSpacingSpan))
}

internal fun themePlugin(lastLineSpacingSpan: Int): AbstractMarkwonPlugin = object : AbstractMarkwonPlugin() {
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder
            .headingTextSizeMultipliers(
                floatArrayOf(
                    1.2F,
                    1.1F,
                    1F,
                    0.9F,
                    0.8F,
                    0.7F
                )
            )
            .headingBreakColor(Color.TRANSPARENT)
            .headingBreakHeight(Dp(0f).roundToPx())
            .bulletWidth(Dp(4f).roundToPx())
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // appendFactory keeps the span the core plugin already gives each node and adds the
        // spacing span alongside it instead of replacing it.
        builder.appendFactory(Heading::class.java) { _, _ ->
            LastLineSpacingSpan(lastLineSpacingSpan)
        }
        builder.appendFactory(ListBlock::class.java) { _, _ ->
            LastLineSpacingSpan(lastLineSpacingSpan)
        }
        builder.appendFactory(BlockQuote::class.java) { _, _ ->
            LastLineSpacingSpan(lastLineSpacingSpan)
        }
        builder.appendFactory(Image::class.java) { _, _ ->
            LastLineSpacingSpan(lastLineSpacingSpan)
        }
    }
}
