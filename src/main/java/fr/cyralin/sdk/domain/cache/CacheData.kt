/*
 * Wraps one nullable value so Cache can store a null value.
 */
package fr.cyralin.sdk.domain.cache

data class CacheData<T> (val cache: T?)
