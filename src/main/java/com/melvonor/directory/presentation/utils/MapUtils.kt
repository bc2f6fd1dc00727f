/*
 * Declares a single operation for opening a map for a query string.
 */
package com.melvonor.directory.presentation.utils

import android.content.Context

interface MapUtils {
    fun toMap(context: Context, query: String)
}
