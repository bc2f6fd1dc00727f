/*
 * Adds Context helpers for toasts, login-gated actions and launching external apps. The toast
 * helpers only build the Toast, so callers must call show(). The login-gated helpers check
 * LoginUtils.isLogged and return null when the receiver is null.
 */
package com.melvonor.core.presentation.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.net.toUri
import com.melvonor.core.utils.LoginUtils

/**
 * Creates a Toast with long duration.
 */
inline fun Context.longToast(@StringRes messageId: Int): Toast =
    Toast.makeText(this, getString(messageId), Toast.LENGTH_LONG)

/**
 * Creates a Toast with short duration.
 */
inline fun Context.shortToast(@StringRes messageId: Int): Toast =
    Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT)

/**
 * Creates a Toast with long duration.
 */
inline fun Context.longToast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_LONG)

/**
 * Creates a Toast with short duration.
 */
inline fun Context.shortToast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT)

/**
 * The result is null when the context is null, or when the user is not logged in and no
 * disconnectedBlock is given.
 */
fun Context?.doIfConnected(connectedBlock: () -> Unit, disconnectedBlock: (() -> Unit)? = null): Unit? =
    this?.let {
        if (LoginUtils.isLogged(it)) {
            connectedBlock()
        } else {
            disconnectedBlock?.invoke()
        }
    }

fun <T> Context?.getIfConnected(connectedBlock: () -> T, disconnectedBlock: () -> T): T? =
    this?.let {
        // A null result from connectedBlock also falls through to disconnectedBlock; for example,
        // if the user is logged in and connectedBlock returns null, the disconnectedBlock value is
        // returned.
        return@let (if (LoginUtils.isLogged(it)) {
            connectedBlock()
        } else null) ?: disconnectedBlock()
    }

fun Context.goToPlayStoreOrLaunchIntent(packageName: String) {
    // An installed app is launched directly in a new task; only when no launch intent exists does
    // it open the store listing.
    packageManager.getLaunchIntentForPackage(packageName)?.let {
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(it)
    } ?: Intent(Intent.ACTION_VIEW).apply {
        try {
            // configureExternalIntent runs on the Intent built by apply. If no app handles the
            // market scheme, the same Intent is retargeted to the web listing for the package.
            startActivity(configureExternalIntent("market://details?id=", packageName))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                configureExternalIntent(
                    "https://play.google.com/store/apps/details?id=",
                    packageName
                )
            )
        }
    }
}

fun Context.goToWebsite(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW).apply {
        // startActivity throws ActivityNotFoundException when no app can view the parsed URI.
        data = Uri.parse(url)
    })
}

/**
 * query is URL-encoded and placed into the daddr parameter as the destination.
 */
fun Context.goToGoogleMaps(query: String) {
    startActivity(
        Intent(
            Intent.ACTION_VIEW,
            "https://maps.google.com/maps?daddr=${Uri.encode(query)}".toUri()
        )
    )
}

/**
 * Points this view intent at [baseUrl] followed by [packageName], in a new task.
 */
private fun Intent.configureExternalIntent(baseUrl: String, packageName: String): Intent = apply {
    data = "$baseUrl$packageName".toUri()
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
