package com.ixmevel.android.sdk

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import java.util.Locale

internal fun phraseLog(message: String) {
    Log.d("Phrase", message)
}

/**
 * Runs blocking work off the caller's thread, so a timeout around it can cancel the wait.
 */
internal suspend fun <T> suspended(block: () -> T): T = withContext(Dispatchers.IO) { block() }

/**
 * "fr", "fr_FR", "fr-FR" -> the Locale; null when the code names no language.
 */
internal fun localeFromString(code: String): Locale? =
    Locale.forLanguageTag(code.replace('_', '-')).takeIf { it.language.isNotEmpty() }

/**
 * Locale.toString() form ("fr_FR", "sr_RS_#Latn") -> the API's form ("fr-FR", "sr-RS").
 */
internal fun String.normalizeLocaleStringForApi(): String = substringBefore("_#").replace('_', '-')

internal fun getAppVersion(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

internal fun sha512(text: String): String =
    MessageDigest.getInstance("SHA-512").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
