package com.ixmevel.android.sdk.repo

import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * Translations per locale key, one file each in dir. A download is written to immediateDir and moved into dir
 * once it parses, so dir never holds half a file.
 */
internal class PhraseDiskCache(private val dir: File, private val immediateDir: File) {
    val parser = TranslationParser

    /** The last translations read or written, with their key. */
    @Volatile
    var cachedTranslation: Pair<String, Map<String, String>>? = null

    fun getFile(key: String) = File(dir, key)

    fun getOrNull(key: String): Map<String, String>? {
        if (cachedTranslation?.first != key && getFile(key).exists()) {
            try {
                runBlocking { CachedTranslationReader(this@PhraseDiskCache, key).read() }
            } catch (e: Exception) {
                return null
            }
        }
        return cachedTranslation?.takeIf { it.first == key }?.second
    }

    fun put(key: String, data: ByteArray) {
        val file = File(immediateDir, key).apply { writeBytes(data) }
        val translations = parser.parse(file.inputStream())
        Files.move(file.toPath(), getFile(key).toPath(), StandardCopyOption.REPLACE_EXISTING)
        cachedTranslation = Pair(key, translations)
    }

    /** The service's JSON object of string name -> text. */
    object TranslationParser {
        fun parse(input: InputStream): Map<String, String> = input.use {
            val json = JSONObject(it.readBytes().decodeToString())
            json.keys().asSequence().associateWith { name -> json.getString(name) }
        }
    }
}
