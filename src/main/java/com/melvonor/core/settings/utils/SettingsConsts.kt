/*
 * Holds constant strings for settings: a label separator, a date format pattern and keys that
 * identify individual settings entries.
 */
package com.melvonor.core.settings.utils

/**
 * Settings consts
 */
object SettingsConsts {
    const val SEPARATOR: String = " - "
    /**
     * Day, abbreviated month, four-digit year, then hours and minutes on a 24-hour clock.
     */
    const val DATE_PATTERN: String = "dd MMM yyyy HH:mm"

    // SETTINGS KEY
    const val NOTIFICATION_KEY: String = "notification_key"
    const val ON_BOARDING_KEY: String = "on_boarding"
    const val CGU_KEY: String = "cgu"
    const val OPEN_SOURCE_LICENSES_KEY: String = "open_source_licenses"

    // LEAK CANARY
    const val CRASH_TEST_KEY: String = "crash_test"
    const val LEAK_CANARY_KEY = "leak_canary"
}
