/*
 * Wraps package queries so callers pass int flags on every Android version. When the OsUtils
 * checks pass, the flags-object or long-version APIs are used; otherwise the deprecated int forms
 * are used.
 */
package com.melvonor.core.extensions

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.melvonor.core.utils.OsUtils

@Suppress("DEPRECATION")
@SuppressLint("NewApi")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (OsUtils.isPostTiramisu()) getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else getPackageInfo(packageName, flags)

/**
 * When isPostPie() is false, the int versionCode is widened to Long.
 */
@Suppress("DEPRECATION")
val PackageInfo.versionCodeCompat: Long
    get() = if (OsUtils.isPostPie()) longVersionCode
    else versionCode.toLong()

@Suppress("DEPRECATION")
@SuppressLint("NewApi")
fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int = 0): ApplicationInfo =
    if (OsUtils.isPostTiramisu()) getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    else getApplicationInfo(packageName, flags)
