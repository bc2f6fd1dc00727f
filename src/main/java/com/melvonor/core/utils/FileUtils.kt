package com.melvonor.core.utils

import android.content.Context

object FileUtils {
    private const val LICENSES_FILE = "open_source_licenses.md"

    /**
     * The open-source licences text (markdown) of the assets.
     */
    fun getLicensesString(context: Context): String =
        context.assets.open(LICENSES_FILE).bufferedReader().use { it.readText() }
}
