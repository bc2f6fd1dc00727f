/*
 * Parses the file the cache holds under key with the cache's parser, then stores the result paired
 * with that key as the cache's cachedTranslation.
 */
package com.ixmevel.android.sdk.repo

import com.ixmevel.android.sdk.suspended
import java.io.FileInputStream

internal class CachedTranslationLoader(
    private val cache: PhraseDiskCache, private val key: String
) {

    suspend fun load() {
        val result = suspended { cache.parser.parse(FileInputStream(cache.getFile(key))) }
        cache.cachedTranslation = Pair(key, result)
    }

}
