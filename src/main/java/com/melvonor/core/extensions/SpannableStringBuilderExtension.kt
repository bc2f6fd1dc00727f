/*
 * Removes leading and trailing newlines by deleting from the builder itself, so spans on the kept
 * text stay in place. Each side counts its newlines on a String copy and deletes no more than its
 * cap.
 */
package com.melvonor.core.extensions

import android.text.SpannableStringBuilder
import kotlin.math.min

fun SpannableStringBuilder.trimSpannable(
    start: Int = Int.MAX_VALUE,
    end: Int = Int.MAX_VALUE
): SpannableStringBuilder = trimStartSpannable(start).trimEndSpannable(end)

fun SpannableStringBuilder.trimStartSpannable(maxCharRemoved: Int = Int.MAX_VALUE): SpannableStringBuilder {
    var s: String = toString()
    var charRemoved = 0

    // count leading line breaks
    while (s.isNotEmpty() && s.startsWith("\n")) {
        s = s.substring(1)
        charRemoved++
    }

    return delete(0, min(maxCharRemoved, charRemoved))
}

fun SpannableStringBuilder.trimEndSpannable(maxCharRemoved: Int = Int.MAX_VALUE): SpannableStringBuilder {
    var s: String = toString()
    var charRemoved = 0

    // count trailing line breaks
    while (s.isNotEmpty() && s.endsWith("\n")) {
        s = s.substring(0, s.length - 1)
        charRemoved++
    }

    // For "ab\n\n" with maxCharRemoved 1, this deletes the range 3 to 4, which leaves one trailing
    // newline.
    return delete(length - min(maxCharRemoved, charRemoved), length)
}
