/*
 * Shows a TextView with the given text, plain or as HTML, and hides it when the text is null or
 * empty.
 */
package com.melvonor.core.presentation.extensions

import android.widget.TextView

import com.melvonor.core.extensions.setHtmlText

fun TextView.displayIfText(data: String?) {
    // Whitespace-only text counts as non-empty and is shown.
    data?.takeIf { it.isNotEmpty() }?.let {
        show()
        text = it
    } ?: hide()
}

fun TextView.displayHtmlTextIfText(data: String?) {
    data?.takeIf { it.isNotEmpty() }?.let {
        show()
        setHtmlText(it)
    } ?: hide()
}
