/*
 * Supplies the shared state and rendering pieces for turning Markdown with inline HTML into styled
 * Android text. The base class stores a movement method, two Markwon builders and a built Markwon,
 * all handed in by a subclass, and applies the application theme to the given context.
 * HtmlDecorationHandler turns font, span and p tags into spans, reading their style, color and
 * face attributes. LinkResolverPlugin installs Markwon's default link resolver.
 * MarkwonHelperContext registers both through its default builder setup.
 */
package com.melvonor.core.helpers

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Typeface
import android.text.method.MovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan

import com.melvonor.core.presentation.BaseApplication
import com.google.android.material.R
import com.google.android.material.color.MaterialColors

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.LinkResolverDef
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.core.spans.LastLineSpacingSpan
import io.noties.markwon.html.CssInlineStyleParser
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.tag.SimpleTagHandler

/**
 * markwonBaseBuilder is a var, so it can be swapped after construction, but markwon is already
 * built and does not pick up such a change.
 */
open class MarkwonHelperBase(
    context: Context,
    val movementMethod: MovementMethod?,
    val markwonBuilder: Markwon.Builder,
    var markwonBaseBuilder: Markwon.Builder,
    val markwon: Markwon
) : ContextWrapper(
    context
) {
    init {
        // The cast requires the application to be a BaseApplication, otherwise construction throws
        // ClassCastException. HtmlDecorationHandler receives this same context and resolves
        // colorOnSurface from it at render time, so this theme decides the fallback text colour.
        context.setTheme((context.applicationContext as BaseApplication).themeId)
    }

    class HtmlDecorationHandler(private val context: Context, private val lastLineSpacingSpan: Int) : SimpleTagHandler() {
        override fun supportedTags(): MutableList<String> {
            return mutableListOf("font", "span", "p")
        }

        /**
         * The text colour comes from the first source present, in this order: the CSS color
         * property, a hex value found inside text-decoration, then the HTML color attribute. For
         * example, style="text-decoration: underline #00ff00 monospace" yields a green foreground,
         * a monospace typeface and an underline.
         */
        override fun getSpans(configuration: MarkwonConfiguration, renderProps: RenderProps, tag: HtmlTag): Array<Any> {
            val cssStyle = tag.attributes()["style"]
            val cssProperties = cssStyle?.let { CssInlineStyleParser.create().parse(it) }
            val cssFontColor = cssProperties?.firstOrNull {
                it.key() == "color"
            }
            val cssBackgroundColor = cssProperties?.firstOrNull {
                it.key() == "background-color"
            }
            val textDecoration = cssProperties?.firstOrNull {
                it.key() == "text-decoration"
            }
            val fontColor = textDecoration?.let {
                // The 6 to 8 digit alternative is tried first, so "#12345678" matches whole and
                // "#abc" falls through to the 3 to 4 digit alternative.
                Regex("#[a-fA-F0-9]{6,8}|#[a-fA-F0-9]{3,4}").find(it.value())?.value
            }
            val textFont = textDecoration?.let {
                Regex("monospace|(sans-)?serif").find(it.value())?.value
            }
            val textFormat = textDecoration?.let {
                Regex("underline").find(it.value())?.value
            }

            val htmlFontColor = tag.attributes()["color"]
            val htmlFontFamily = tag.attributes()["face"]
            // This is the fallback for an unparsable colour string. For example, color:bogus still
            // produces a ForegroundColorSpan, but in the theme's colorOnSurface.
            var fontColorValue = MaterialColors.getColor(context, R.attr.colorOnSurface, "colorOnSurface")

            return listOfNotNull(
                if (tag.name() == "p") LastLineSpacingSpan(lastLineSpacingSpan) else null,
                cssFontColor?.let {
                    try {
                        fontColorValue = Color.parseColor(it.value())
                    } catch (e: IllegalArgumentException) {
                    }
                    ForegroundColorSpan(fontColorValue)
                } ?: fontColor?.let {
                    try {
                        fontColorValue = Color.parseColor(it)
                    } catch (e: IllegalArgumentException) {
                    }
                    ForegroundColorSpan(fontColorValue)
                } ?: htmlFontColor?.let {
                    try {
                        fontColorValue = Color.parseColor(it)
                    } catch (e: IllegalArgumentException) {
                    }
                    ForegroundColorSpan(fontColorValue)
                },
                cssBackgroundColor?.let {
                    try {
                        // An unparsable background colour returns null, which listOfNotNull drops,
                        // so no background span is added.
                        BackgroundColorSpan(Color.parseColor(it.value()))
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                },
                textFont?.let { getTypeFace(it) } ?: htmlFontFamily?.let { getTypeFace(it) },
                textFormat?.let {
                    UnderlineSpan()
                }
            ).toTypedArray()
        }

        /**
         * Only the three generic family names map to their typefaces. Any other name, such as
         * face="Arial", gives Typeface.DEFAULT.
         */
        private fun getTypeFace(typefaceStr: String): TypefaceSpan = TypefaceSpan(
            when (typefaceStr) {
                "monospace" -> Typeface.MONOSPACE
                "sans-serif" -> Typeface.SANS_SERIF
                "serif" -> Typeface.SERIF
                else -> Typeface.DEFAULT
            }
        )
    }

    class LinkResolverPlugin : AbstractMarkwonPlugin() {
        override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
            super.configureConfiguration(builder)
            // This replaces the resolver set by earlier plugins with Markwon's default
            // LinkResolverDef.
            builder.linkResolver(LinkResolverDef())
        }
    }
}
