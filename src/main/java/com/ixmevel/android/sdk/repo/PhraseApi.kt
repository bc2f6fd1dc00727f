/*
 * Downloads one locale's translations for a distribution and environment and reports the outcome
 * as a PhraseApiResult. A successful body goes into the disk cache under the locale hash, and Data
 * is returned with the response's ETag. A 304 leaves the cached file as it is. Any other status,
 * or any thrown exception, is logged and becomes Error.
 */
package com.ixmevel.android.sdk.repo

import com.ixmevel.android.sdk.phraseLog
import com.melvonor.core.data.BackendHost
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * The translation service: the distribution's translations of one locale, stored in the disk cache under localeHash.
 */
internal class PhraseApi(
    private val distribution: String,
    private val environment: String,
    private val cache: PhraseDiskCache
) {

    fun fetchLocale(
        localeCode: String,
        localeHash: String,
        uniqueId: String,
        sdkVersion: String,
        lastUpdate: Long,
        currentVersion: String?,
        appVersion: String,
        timeout: Int?
    ): PhraseApiResult {
        // BackendHost.url may replace the scheme and host with a base taken from a system
        // property; lastUpdate is sent as its decimal string.
        val url = BackendHost.url("https://ota.ixmevel.com/$distribution/$environment/android/$localeCode")
            .toHttpUrl().newBuilder()
            .addQueryParameter("app_version", appVersion)
            .addQueryParameter("client", "android")
            .addQueryParameter("unique_identifier", uniqueId)
            .addQueryParameter("sdk_version", sdkVersion)
            .addQueryParameter("last_update", lastUpdate.toString())
            .build()
        val request = Request.Builder().url(url).apply {
            // The stored version only counts while its file is there to be used.
            if (currentVersion != null && cache.getFile(localeHash).exists()) header("If-None-Match", currentVersion)
        }.build()
        // A new client is built for each call; with a null timeout no call timeout is set, and
        // OkHttp's default is none.
        val client = OkHttpClient.Builder()
            .apply { timeout?.let { callTimeout(it.toLong(), TimeUnit.MILLISECONDS) } }
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                when {
                    response.code == 304 -> PhraseApiResult.NotModified
                    response.isSuccessful -> {
                        // cache.put parses the body and moves the file into place. A body that is
                        // not a JSON object, or a null body, throws here and is caught below as
                        // Error. A missing ETag gives an empty version.
                        cache.put(localeHash, response.body!!.bytes())
                        PhraseApiResult.Data(response.header("ETag").orEmpty())
                    }
                    else -> {
                        phraseLog("Fetching translations failed: HTTP ${response.code}")
                        PhraseApiResult.Error
                    }
                }
            }
        } catch (e: Exception) {
            phraseLog("Fetching translations failed: ${e.message}")
            PhraseApiResult.Error
        }
    }
}
