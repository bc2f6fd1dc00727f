/*
 * Renders markdown through MarkwonHelper and trims the surrounding newlines. The relative compound
 * drawable properties change one slot and pass the other three back unchanged. A layout listener
 * is kept in the view's tag, so each new call replaces the previous one. That listener lowers
 * maxLines when the text overflows the height.
 */
package com.melvonor.core.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import kotlin.math.max

import com.melvonor.core.helpers.MarkwonHelper

/**
 * Renders value as markdown and strips all leading and trailing line breaks.
 */
fun TextView.setHtmlText(value: CharSequence) {
        text = MarkwonHelper(this)
            .markwon
            .toMarkdown(value.toString())
            .asSpannableStringBuilder()
            .trimSpannable()
    }

fun TextView.setHtmlTextWithoutOnClick(value: CharSequence) {
        // Unlike setHtmlText, this passes null to MarkwonHelper, trims no leading newlines and
        // removes at most one trailing newline.
        val markdown = MarkwonHelper(this, null)
            .markwon.toMarkdown(value.toString())
            .asSpannableStringBuilder()
            .trimSpannable(start = 0, end = 1)
        text = markdown
    }

/**
 * Each default is the drawable already in that slot, so callers name only the slots they change.
 */
fun TextView.setCompoundDrawablesWithIntrinsicBoundsExt(
    start: Drawable? = compoundDrawablesRelativeStart,
    top: Drawable? = compoundDrawablesRelativeTop,
    end: Drawable? = compoundDrawablesRelativeEnd,
    bottom: Drawable? = compoundDrawablesRelativeBottom
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

var TextView.compoundDrawablesRelativeStart: Drawable?
    get() = compoundDrawablesRelative.getOrNull(0)
    set(value) = setCompoundDrawablesWithIntrinsicBoundsExt(start = value)

var TextView.compoundDrawablesRelativeTop: Drawable?
    get() = compoundDrawablesRelative.getOrNull(1)
    set(value) = setCompoundDrawablesWithIntrinsicBoundsExt(top = value)

var TextView.compoundDrawablesRelativeEnd: Drawable?
    get() = compoundDrawablesRelative.getOrNull(2)
    set(value) = setCompoundDrawablesWithIntrinsicBoundsExt(end = value)

var TextView.compoundDrawablesRelativeBottom: Drawable?
    get() = compoundDrawablesRelative.getOrNull(3)
    set(value) = setCompoundDrawablesWithIntrinsicBoundsExt(bottom = value)

/**
 * On each layout change, limits the max lines so the text fits the view height,
 * then calls [reassign] so the text can be set again.
 */
fun TextView.calculateMaxLinesOfText(
    string: String,
    isOneShot: Boolean = false,
    reassign: (TextView, String, Boolean) -> Unit = { _, _, _ -> }
) {
    val firstOnLayoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // A one-shot listener removes itself on its first layout, even when the text already
            // fits.
            if (isOneShot) {
                removeOnLayoutChangeListener(this)
            }

            // Whole lines that fit: a height of 250 with a lineHeight of 40 gives 6, so text of 10
            // lines sets maxLines to 4.
            val limitLine = height / lineHeight

            if (lineCount > limitLine) {
                maxLines = max(limitLine - 2, 0)
                reassign(this@calculateMaxLinesOfText, string, true)
            }
        }
    }

    (tag as? View.OnLayoutChangeListener)?.let { previousLayoutChangeListener ->
        removeOnLayoutChangeListener(previousLayoutChangeListener)
    }
    // The tag holds the current listener so the next call can remove it, and any other tag value
    // is overwritten.
    tag = firstOnLayoutChangeListener
    addOnLayoutChangeListener(firstOnLayoutChangeListener)
}

fun TextView.setTextAndCalculateMaxLines(
    string: String,
    isOneShot: Boolean = false,
    assign: (TextView, String, Boolean) -> Unit = { _, _, _ -> }
) {

    val hasSuffix = false
    // The text is assigned once with the flag false, and later reassignments from the listener
    // pass true.
    assign(this, string, hasSuffix)

    calculateMaxLinesOfText(
        string,
        isOneShot,
        assign
    )
}

fun TextView.setTextOrGone(value: String?) {
    // When takeIfNotNullOrBlank yields null, the view becomes GONE and keeps its old text.
    // Otherwise the text is set and the view is made VISIBLE.
    visibility = value.takeIfNotNullOrBlank()?.let {
        text = it
        View.VISIBLE
    } ?: View.GONE
}
