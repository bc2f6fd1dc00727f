/*
 * Loads one key's cached translation under a 700 ms limit and logs any failure before rethrowing
 * it, so callers still see the error.
 */
package com.ixmevel.android.sdk.repo

import com.ixmevel.android.sdk.phraseLog
import kotlinx.coroutines.withTimeout

internal class CachedTranslationReader(private val cache: PhraseDiskCache, private val key: String) {
    private companion object {
        private const val MAX_CACHE_WAIT_MS: Long = 700
    }

    suspend fun read() {
        try {
            // If the time runs out, withTimeout cancels the load and throws a cancellation
            // exception, which is also logged.
            withTimeout(MAX_CACHE_WAIT_MS) {
                CachedTranslationLoader(cache, key).load()
            }
        } catch (e: Throwable) {
            phraseLog("Reading cached Translation failed: ${e.message}")
            throw e
        }
    }
}
