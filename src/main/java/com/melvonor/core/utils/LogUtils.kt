/*
 * Logging helpers: logIfDebug writes to Logcat only when OsUtils.isDebug() is true and returns
 * this, otherwise null.
 */
package com.melvonor.core.utils

import android.util.Log

object LogUtils {
    val logError: (Throwable) -> Unit = { it.printStackTrace() }

    fun logIfDebug(tag: String, message: String): LogUtils? =
        if (OsUtils.isDebug()) {
            run { Log.d(tag, message) }
            this
        } else {
            null
        }
}
