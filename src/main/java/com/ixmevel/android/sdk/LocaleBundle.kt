package com.ixmevel.android.sdk

import java.util.Locale

data class LocaleBundle(internal val customLocaleCode: String? = null) {

    // Falls back to the device locale when no custom locale is set or it cannot be parsed.
    val locale = customLocaleCode?.let { localeFromString(it) } ?: Locale.getDefault()
    /**
     * Only the device locale is normalized; a custom code is sent as given.
     */
    val localeCode = customLocaleCode ?: locale.toString().normalizeLocaleStringForApi()
}
