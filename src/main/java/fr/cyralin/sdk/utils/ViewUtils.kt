/*
 * Converts dp to pixels by display density, truncating toward zero and giving 0 for a null context
 * (10dp at density 2.75 gives 27), and shows long snackbars.
 */
package fr.cyralin.sdk.utils

import android.content.Context
import android.view.View

import com.google.android.material.snackbar.Snackbar

fun getValueFromDP(context: Context?, dp: Int): Int {
    val scale = context?.resources?.displayMetrics?.density ?: 0f
    return (dp * scale).toInt()
}

fun View.showSnackBar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}
