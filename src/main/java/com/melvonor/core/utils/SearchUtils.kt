/*
 * Searches HTML text while ignoring accents and case. Each method decomposes strings to NFD,
 * strips the combining marks and lowercases them with the default locale before comparing.
 * containsIgnoreCaseAndAccents answers whether a query occurs, subText cuts an excerpt around the
 * first match, and setHighLightedText paints every match inside a TextView.
 */
package com.melvonor.core.utils

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.widget.TextView
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.setHtmlText
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import org.jsoup.Jsoup

class SearchUtils(base: Context) : ContextWrapper(base) {
    /**
     * Matches runs of combining marks left after NFD decomposition, so 'é' splits into 'e' plus an
     * accent and ends up as plain 'e'.
     */
    private val regex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    /**
     * Parses text as HTML first, so tag names and attributes are never matched, only the visible
     * text.
     */
    fun containsIgnoreCaseAndAccents(text: String, query: String?): Boolean {
        val normalizedQuery = Normalizer.normalize(query, Normalizer.Form.NFD)
            .replace(regex, String.empty).lowercase(Locale.getDefault())

        val parsedString = Jsoup.parse(text).text()
        val normalizedString = Normalizer.normalize(parsedString, Normalizer.Form.NFD)
            .replace(regex, String.empty).lowercase(Locale.getDefault())

        return normalizedString.contains(normalizedQuery.lowercase(Locale.getDefault()))
    }

    /**
     * Returns an excerpt of the plain text reaching limitation characters on either side of the
     * first match, with [...] marking each side that was cut. With no match, the original text,
     * tags included, is returned unchanged. Example: a match at 50..55 in a 100-character plain
     * text with limitation 20 gives plain[30, 75) wrapped as [...]excerpt[...].
     */
    fun subText(text: String, limitation: Int, query: String?): String {
        fun normalize(rawText: String?): String {
            return Normalizer.normalize(rawText, Normalizer.Form.NFD)
                .replace(regex, String.empty).lowercase(Locale.getDefault())
        }

        var start = 0
        var end = text.length
        var result = text
        // Match offsets come from the stripped, normalized text and cut the stripped text, so they
        // line up as long as normalization keeps the length.
        val plain = Jsoup.parse(text).text()
        val sanitized = normalize(plain)
        // The query is matched as literal text, not as a regular expression
        val pattern = Pattern.compile(Pattern.quote(normalize(query)))
        var firstCut = false
        var lastCut = false
        val matcher = pattern.matcher(sanitized)
        if (matcher.find()) {
            // The start is trimmed only when more than limitation characters precede the match;
            // otherwise it stays at 0 and no leading marker is added.
            if (matcher.start() > limitation) {
                firstCut = true
                start = matcher.start() - limitation
            }
            // If the match plus limitation reaches the end of the plain text, the excerpt runs to
            // the end and gets no trailing marker.
            if ((matcher.end() + limitation) < plain.length) {
                lastCut = true
                end = matcher.end() + limitation
            } else {
                end = plain.length
            }
            result = plain.substring(start, end)
            if (firstCut) result = "[...]$result"
            if (lastCut) result += "[...]"
        }
        return result
    }

    /**
     * text defaults to the view's current text. Match offsets are found in the normalized text but
     * applied to the original one. They are clamped to the original length so a span never runs
     * past it.
     */
    fun setHighLightedText(textView: TextView, search: String?, text: String? = textView.text.toString()) {
        fun normalize(rawText: String?): String {
            return Normalizer.normalize(rawText, Normalizer.Form.NFD)
                .replace(regex, String.empty).lowercase(Locale.getDefault())
        }

        val query = normalize(text)
        val routeParamsNormalized = normalize(search)
        var indexOfSearchedWord = query.indexOf(routeParamsNormalized)
        if (indexOfSearchedWord < 0) {
            // Without a match the text goes through setHtmlText and no span is added.
            textView.setHtmlText(text ?: "")
        } else {
            val spannable = SpannableString(text)
            while (indexOfSearchedWord >= 0) {
                val spanStart = indexOfSearchedWord.coerceAtMost(text?.length ?: 0)
                val spanEnd = (indexOfSearchedWord + routeParamsNormalized.length).coerceAtMost(text?.length ?: 0)
                spannable.setSpan(
                    BackgroundColorSpan(Color.parseColor("#AAFF9900")),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // An empty search would match at the same index forever
                if (routeParamsNormalized.isEmpty()) break
                // The next search starts where the previous highlight ended, so matches never
                // overlap; for example, 'aa' in 'aaaa' highlights 0..2 and 2..4.
                indexOfSearchedWord = query.indexOf(routeParamsNormalized, spanEnd)
            }
            textView.text = spannable
            // Removes the view's movement method once the spanned text is set.
            textView.movementMethod = null
        }
    }
}
