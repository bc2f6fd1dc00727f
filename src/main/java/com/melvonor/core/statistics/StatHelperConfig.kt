package com.melvonor.core.statistics

/**
 * The statistics (Countly) settings of an app: the app ids for logged-in and logged-out users.
 */
interface StatHelperConfig {
    val privateCountlyAppId: String?
    val publicCountlyAppId: String?
    val loggingEnabled: Boolean
}
