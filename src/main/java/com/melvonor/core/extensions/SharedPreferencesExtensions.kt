/*
 * Typed reads from SharedPreferences that choose the getter from the runtime type of the default
 * value and cast the result back to the caller's type.
 */
package com.melvonor.core.extensions

import android.content.SharedPreferences

/**
 * Any default other than Boolean, Float, Int, Long, String or Set throws IllegalArgumentException.
 */
fun <T> SharedPreferences.getValue(
    key: String,
    defaultValue: T
) = when (defaultValue) {
    is Boolean -> getBoolean(key, defaultValue)
    is Float -> getFloat(key, defaultValue)
    is Int -> getInt(key, defaultValue)
    is Long -> getLong(key, defaultValue)
    is String -> getString(key, defaultValue)
    is Set<*> -> getStringSet(key, defaultValue as? Set<String> ?: setOf())
    else -> throw IllegalArgumentException("`$defaultValue` not supported.")
} as T

fun <T> SharedPreferences.getNullableValue(key: String, defaultValue: T? = null): T? {
    return when (defaultValue) {
        // A null default, which is what an omitted default gives, is read with getString, so
        // getNullableValue<Int>(key) calls getString rather than getInt.
        null, is String -> getString(key, defaultValue as String?)
        is Boolean -> getBoolean(key, defaultValue ?: false)
        is Float -> getFloat(key, defaultValue ?: 0F)
        is Int -> getInt(key, defaultValue ?: 0)
        is Long -> getLong(key, defaultValue ?: 0L)
        is Set<*> -> getStringSet(key, defaultValue as? Set<String> ?: setOf())
        else -> getValue(key, defaultValue)
    } as T?
}
