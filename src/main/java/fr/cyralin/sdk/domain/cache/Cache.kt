/*
 * Holds one optional CacheData wrapper; isEmpty checks the wrapper, so a stored wrapper holding
 * null is not empty.
 */
package fr.cyralin.sdk.domain.cache

class Cache<T> {

    private var cache: CacheData<T?>? = null

    internal fun addCache(cache: CacheData<T?>) {
        this.cache = cache
    }

    fun getCache(): T? {
        return this.cache?.cache
    }

    fun isEmpty(): Boolean {
        return this.cache == null
    }

    fun clear() {
        this.cache = null
    }
}
