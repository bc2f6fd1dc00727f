/*
 * Wraps the shared Countly instance for the app's statistics. init builds a CountlyConfig from an
 * app id chosen by login state, the dashboard host URL and a device id. The lifecycle and event
 * methods then forward straight to Countly. Before a successful init, those calls meet whatever
 * state Countly is in.
 */
package com.melvonor.core.statistics

import android.app.Activity
import android.content.Context
import android.util.Log

import com.melvonor.core.data.BackendHost
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.utils.LoginUtils

import ly.count.android.sdk.Countly
import ly.count.android.sdk.CountlyConfig
import ly.count.android.sdk.OpenUDIDAdapter

class StatHelper(val config: StatHelperConfig? = null) {

    /**
     * Countly.sharedInstance() is process-wide, so every StatHelper records through the same
     * instance. That includes the config-less default each StatSender creates.
     */
    private val statSender: Countly = Countly.sharedInstance()

    // Falls back to the application's stored uuid when no usable OpenUDID is available
    private fun getDeviceId(context: Context): String? {
        // A null OpenUDID field skips the getter entirely, and an empty id counts as none.
        return (if (OpenUDIDAdapter.OpenUDID != null) {
            OpenUDIDAdapter.getOpenUDID()
                ?.takeIf { id -> id.isNotEmpty() }
        } else {
            null
        }) ?: run {
            // If the application is not a BaseApplication, the device id given to Countly is null.
            val application = context.applicationContext as? BaseApplication
            (application?.manageUuid())?.getUuid()
        }
    }

    /**
     * A logged-in user gets the private app id, or the public one when no private id is set. With
     * a null config, the id is null either way.
     */
    private fun getCountlyAppId(context: Context) = if (LoginUtils.isLogged(context)) {
        (this)?.config?.privateCountlyAppId ?: (this)?.config?.publicCountlyAppId
    } else {
        (this)?.config?.publicCountlyAppId
    }

    fun init(context: Context) {
        with(statSender) {
            try {
                // The host comes from BackendHost.url applied to COUNTLY_LINK. Logging stays off
                // when the config or its flag is absent.
                init(CountlyConfig(context, getCountlyAppId(context), BackendHost.url(COUNTLY_LINK))
                    .setLoggingEnabled(config?.loggingEnabled ?: false)
                    .setDeviceId(getDeviceId(context))
                )
            } catch (e: RuntimeException) {
                // A failed init is only logged and not rethrown, so later calls still reach the
                // shared instance.
                Log.e(TAG, "Countly cannot be initialized.", e)
            }
        }
    }

    fun onCreate(activity: Activity) {
        Countly.onCreate(activity)
    }

    fun onStart(activity: Activity) {
        statSender.onStart(activity)
    }

    fun onStop() {
        statSender.onStop()
    }

    fun sendClickStat(key: String) {
        // Blank or whitespace-only keys are dropped without recording anything.
        if (key.isNotBlank()) statSender.events().recordEvent(key)
    }

    fun sendDisplayStat(key: String) {
        if (key.isNotBlank()) statSender.views().recordView(key)
    }

    companion object {
        private const val COUNTLY_LINK = "https://dashboards.example"
        private const val TAG = "StatHelper"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
    }
}
