/*
 * Small helpers that treat null as false or 0, plus a lookup that reads a string resource in a
 * given locale through a copied configuration context.
 */
package fr.cyralin.sdk.utils

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

fun Boolean?.isFalse() = this == false

fun Boolean?.isTrue() = this == true

fun Int?.orDefault() = this ?: 0.toInt()

fun Context.getStringByLocal(id: Int, locale: String): String =
    Configuration(resources.configuration)
    .apply { setLocale(Locale(locale)) }
    .run(this::createConfigurationContext)
    .resources
    .getString(id)
