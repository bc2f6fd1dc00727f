/*
 * Keeps translations for one distribution and environment in sync with the current locale.
 * Construction and each device locale change load cached translations into Phrase, then an update
 * fetch runs on a background thread and its result is handled on the main thread. Disk cache,
 * stored versions and fetch requests all share one key: a SHA-512 hash of distribution,
 * environment and locale code.
 */
package com.ixmevel.android.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import com.ixmevel.android.sdk.repo.PhraseApi
import com.ixmevel.android.sdk.repo.PhraseApiResult
import com.ixmevel.android.sdk.repo.PhraseDiskCache
import com.ixmevel.android.sdk.repo.PhrasePrefs
import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PhraseImpl(
    context: Context,
    private val distribution: String,
    private val environment: String
) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * One worker thread runs queued fetches one at a time, in submission order.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val prefs = PhrasePrefs(context)

    private val diskCache = run {
        val cacheDir = File(context.filesDir, ".phrase_cache").apply { mkdirs() }
        // filesDir holds the first cache directory and cacheDir the second; mkdirs creates each
        // only if it is missing.
        val immediateCacheDir = File(context.cacheDir, ".phrase_cache").apply { mkdirs() }
        PhraseDiskCache(cacheDir, immediateCacheDir)
    }

    private val api = PhraseApi(distribution, environment, diskCache)

    private val appVersion = getAppVersion(context)
    /**
     * When set through setAppVersion, this replaces the detected app version in later fetches.
     */
    private var appVersionOverride: String? = null

    /**
     * Null sends no explicit timeout; the value is read when a queued fetch actually runs.
     */
    private var timeout: Int? = null

    init {
        // Cached strings are installed before any network call, so translations are available at
        // once when a cache entry exists.
        loadDiskCache()

        // Refresh phrases when the user changes the locale
        val filter = IntentFilter().apply { addAction(Intent.ACTION_LOCALE_CHANGED) }
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                phraseLog("Locale changed: ${Locale.getDefault()}")
                loadDiskCache()
                updateTranslations()
            }
        }
        context.registerReceiver(broadcastReceiver, filter)
    }

    internal fun loadDiskCache() {
        val localeBundle = LocaleBundle(Phrase.customLocaleCode)
        val localeCode = localeBundle.localeCode
        // For example, distribution "d", environment "e" and locale code "de" hash the string
        // "d-e-de".
        val localeHash = sha512("$distribution-$environment-$localeCode")

        val cachedData = diskCache.getOrNull(localeHash)
        // Without a cache entry the current repository stays as it is.
        if (cachedData != null) {
            val repo = TranslateRepositoryImpl(cachedData, localeBundle)
            Phrase.setTranslateRepository(repo)
        }
    }

    internal fun setAppVersion(version: String) {
        this.appVersionOverride = version
    }

    internal fun setTimeout(milliseconds: Int) {
        timeout = milliseconds
    }

    internal fun updateTranslations(callback: TranslationsSyncCallback? = null) {
        // The locale and hash are fixed here, so a locale change after queuing does not alter this
        // fetch.
        val localeBundle = LocaleBundle(Phrase.customLocaleCode)

        val localeCode = localeBundle.localeCode
        val localeHash = sha512("$distribution-$environment-$localeCode")

        executor.submit {
            fetchTranslations(this, localeBundle, localeHash, callback)
        }
    }

    companion object {

        private fun fetchTranslations(
            impl: PhraseImpl,
            localeBundle: LocaleBundle,
            localeHash: String,
            callback: TranslationsSyncCallback?
        ) {
            // Sends the version stored for this hash and the last update time together with the
            // request.
            val result = impl.api.fetchLocale(
                localeBundle.localeCode,
                localeHash,
                impl.prefs.uniqueID,
                "3.2.5",
                impl.prefs.lastUpdate,
                impl.prefs.getVersion(localeHash),
                impl.appVersionOverride ?: impl.appVersion,
                impl.timeout
            )
            // Posting to the main handler keeps prefs updates, the repository swap and the
            // callback on the main thread.
            impl.mainHandler.post { handleResult(result, impl, localeHash, callback) }
        }

        private fun handleResult(apiResult: PhraseApiResult, impl: PhraseImpl, localeHash: String, callback: TranslationsSyncCallback?) {
            when (apiResult) {
                is PhraseApiResult.Data -> {
                    impl.prefs.setVersion(localeHash, apiResult.version)
                    impl.prefs.setLastUpdate()
                    // The downloaded translations replace the shown ones now.
                    impl.loadDiskCache()
                    // true reports new data; NotModified reports false.
                    callback?.onSuccess(true)
                }
                is PhraseApiResult.NotModified -> {
                    callback?.onSuccess(false)
                }
                is PhraseApiResult.Error -> {
                    // On error, prefs and the shown translations are left unchanged.
                    callback?.onFailure()
                }
            }
        }
    }
}
