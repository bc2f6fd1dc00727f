/*
 * Stores and reads JSON strings, made by Moshi, in a DiskLruCache kept in a subfolder of the app
 * cache directory, with keys lowercased. Each get, put and clear opens the cache with the current
 * appVersion and valueCount and closes it again, so no cache handle is kept between calls. Because
 * of that, withAppVersion and withValueCount must be set to the same values the entries were
 * written with before reading them. The companion object adds static helpers that delete cache,
 * datastore and database files, and getFromCache, which reads an entry stored under an OkHttp
 * cache key.
 */
package com.melvonor.core.utils.cache

import android.content.Context
import com.squareup.moshi.Moshi
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.Type
import com.jakewharton.disklrucache.DiskLruCache
import java.util.Locale
import okhttp3.Cache
import okhttp3.HttpUrl

class CacheManager @JvmOverloads constructor(
    context: Context,
    nameDir: String,
    noPrefix: Boolean,
    @Transient private val moshi: Moshi = Moshi.Builder().build()
) {

    @Transient
    private val cacheDir: File

    /**
     * Passed to DiskLruCache.open on every call, so it has to match the value the entries were
     * written with.
     */
    @Transient
    private var appVersion = 1
    /**
     * Values per entry: the JSON always sits at the last index, valueCount - 1, so with 2 it is at
     * index 1.
     */
    @Transient
    private var valueCount = 1
    /**
     * When true, get flushes the journal right after opening the cache.
     */
    @Transient
    private var flushBefore = false

    companion object {

        private const val TAG = "CacheManager"

        /**
         * A name longer than this is cut to 119 characters, not 120: a 150-character name keeps
         * only its first 119.
         */
        private const val CACHE_NAME_MAX_LENGTH = 120
        private const val PREFIX = "/lruCache_"

        /**
         * Used only by getFromCache, together with a value count of 2.
         */
        private const val CACHE_VERSION = 201105

        @JvmOverloads
        fun clearAll(context: Context, filterName: String? = PREFIX) {
            // A null filterName throws NullPointerException; only direct children of the cache
            // directory are checked. File names hold no '/', so the prefix is matched without it.
            context.cacheDir.listFiles { file: File ->
                file.name.contains(filterName!!.trimStart('/'))
            }?.forEach {
                // False if any file below this entry failed to delete; deleteDir stops at that
                // failure.
                val status = deleteDir(it)
                logFileManaged(it.name, status)
            }
        }

        /**
         * Removes the private folder depth-first, and stops at the first file that will not
         * delete.
         */
        fun clearPrivateCache(context: Context) {
            deleteDir(File(context.cacheDir, "private"))
        }

        fun clearPrivateDatastore(context: Context) {
            // Only direct children named private_… are removed; delete() on a non-empty folder
            // just returns false.
            File(context.filesDir, "datastore").listFiles { _, fileName: String ->
                fileName.startsWith("private_")
            }?.forEach {
                it.delete()
            }
        }

        fun clearPrivateRoomDatabases(context: Context) {
            File(context.dataDir, "databases").listFiles { _, fileName: String ->
                fileName.startsWith("private_")
            }?.forEach {
                it.delete()
            }
        }

        fun clearAllAppData(context: Context) {
            val files: MutableList<File> = mutableListOf(context.cacheDir, context.filesDir)
            // Every entry in databases is queued except names starting with
            // event-recorded-database; if the folder is missing, listFiles gives null and nothing
            // is added.
            File(context.dataDir, "databases").let { databasesDir ->
                databasesDir
                    .listFiles()
                    // The kept database's -wal and -shm files hold its latest rows: they are kept with it.
                    ?.filterNot { it.name.startsWith("event-recorded-database") }
                    ?.forEach { file -> File(databasesDir, file.name).let { files.add(it) } }
            }

            files.forEach {
                it.deleteRecursively()
            }
        }

        fun getFromCache(context: Context, url: HttpUrl, endpointName: String): String? {
            return try {
                // No prefix is added, so the folder is endpointName itself; the JSON is read from
                // index 1 of a two-value entry.
                val cacheManager = CacheManager(context, endpointName, false)
                    .withAppVersion(CACHE_VERSION)
                    .withValueCount(2, true)

                // The parsed value is a generic Moshi result, so toString gives its Kotlin text
                // form and not the stored JSON.
                cacheManager.get(
                    Cache.key(url),
                    Any::class.java
                )?.toString()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } catch (e: NullPointerException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Works depth-first; a path that does not exist returns false.
         */
        private fun deleteDir(dir: File): Boolean {
            if (dir.isDirectory) {
                val children = dir.list()
                if (children != null) {
                    for (child in children) {
                        if (!deleteDir(File(dir, child))) {
                            return false
                        }
                    }
                    // The dir is now empty so delete it
                    return dir.delete()
                }
            }
            // The given dir is a file
            return dir.isFile && dir.delete()
        }

        private fun logFileManaged(fileName: String?, status: Boolean) {
        }
    }

    init {
        // The prefix is only added when noPrefix is set
        val nPrefix = (if (noPrefix) PREFIX else "")
        var nameDir = nPrefix + nameDir
        if (nameDir.length > CACHE_NAME_MAX_LENGTH) {
            // Cut after the prefix is added, so a long name can lose part of its own text.
            nameDir = nameDir.substring(0, CACHE_NAME_MAX_LENGTH - 1)
        }
        this.cacheDir = File(context.cacheDir, nameDir)
    }

    fun withAppVersion(appVersion: Int): CacheManager {
        this.appVersion = appVersion
        return this
    }

    @JvmOverloads
    fun withValueCount(valueCount: Int, flushBefore: Boolean = false): CacheManager {
        this.valueCount = valueCount
        this.flushBefore = flushBefore
        return this
    }

    @Throws(IOException::class)
    fun <T> get(key: String, classOfT: Class<T>): T? {
        var result: T? = null
        // A 5 MiB limit, passed on each open; the cache is closed in the finally block below.
        val cache = DiskLruCache.open(cacheDir, appVersion, valueCount, 5 * 1024 * 1024)
        if (flushBefore) {
            cache.flush()
        }
        // Lowercased with the default locale, the same way put stores keys.
        val snapshot = cache.get(key.lowercase(Locale.getDefault()))
        // use closes the snapshot; value is null when there is no entry for the key.
        val value = snapshot?.use { it.getString(valueCount - 1) }

        try {
            // A missing entry parses "" and throws EOFException, an IOException, so the method
            // returns null.
            result = moshi.adapter(classOfT)
                .fromJson(value ?: "")
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            cache.close()
        }

        return result
    }

    @Throws(IOException::class)
    fun clear() {
        // Deletes every entry of this cache together with its directory.
        DiskLruCache.open(cacheDir, appVersion, valueCount, 5 * 1024 * 1024).delete()
    }

    @Throws(IOException::class)
    fun clear(key: String?) {
        val cache = DiskLruCache.open(cacheDir, appVersion, valueCount, 5 * 1024 * 1024)
        // A null key changes nothing, but the cache is still opened and closed.
        key?.let {
            cache.remove(key)
        }
        cache.close()
    }

    @Throws(IOException::class)
    fun <T> get(key: String, typeOfT: Type): T? {
        var result: T? = null
        val cache = DiskLruCache.open(cacheDir, appVersion, valueCount, 5 * 1024 * 1024)
        if (flushBefore) {
            cache.flush()
        }
        val snapshot = cache.get(key.lowercase(Locale.getDefault()))
        val value = snapshot?.use { it.getString(valueCount - 1) }

        try {
            result = moshi.adapter<T>(typeOfT).fromJson(value ?: "")
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            cache.close()
        }

        return result
    }

    @Throws(IOException::class)
    @JvmOverloads
    fun put(key: String, objectStored: Any, typeOfSrc: Type? = null) {
        val cache = DiskLruCache.open(cacheDir, appVersion, valueCount, 5 * 1024 * 1024)
        try {
            val editor = cache.edit(key.lowercase(Locale.getDefault()))

            // An explicit Type keeps generic parameters that javaClass loses to erasure, such as
            // List<Foo>.
            val jsonAdapter = if (typeOfSrc != null) {
                moshi.adapter(typeOfSrc)
            } else {
                moshi.adapter(objectStored.javaClass)
            }
            val json = jsonAdapter.toJson(objectStored)
            editor!!.set(valueCount - 1, json)
            // A new DiskLruCache entry can only be committed once every index holds a value, so
            // any empty slots below the JSON get "".
            for (i in 0 until valueCount - 1) {
                if (editor.getString(i) == null) editor.set(i, "")
            }
            editor.commit()
        } finally {
            cache.close()
        }
    }
}
