/*
 * Handles a tap on a notification without showing any screen of its own. onCreate reads the extras
 * that newIntent set, records a click statistic when a Countly id is present, then hands both
 * links to launchAppOrLink. finish follows in the same onCreate. newIntent and generateBundle
 * share the LINK and APP_LINK keys.
 */
package com.melvonor.moodle.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.bundleOf
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.moodle.utils.statistic.MoodleClickOnNotificationStatSender

internal class MoodleNotificationActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "MoodleNotificationActiv"
        private const val LINK = "LINK"
        private const val APP_LINK = "APP_LINK"

        fun newIntent(context: Context, link: String? = null, appLink: String? = null, countlyId: String? = null): Intent {
            val myIntent = Intent(context, MoodleNotificationActivity::class.java)
            // onCreate reads the Countly id back under this same literal key; a null or blank id
            // means no statistic is recorded for this tap.
            myIntent.putExtra("NOTIFICATION_COUNTLY", countlyId)

            myIntent.putExtra(LINK, link)
            myIntent.putExtra(APP_LINK, appLink)

            return myIntent
        }

        /**
         * Holds only the two link keys and no Countly id, so an intent carrying just these extras
         * records no click statistic.
         */
        fun generateBundle(link: String? = null, appLink: String? = null): Bundle {
            return bundleOf(
                LINK to link,
                APP_LINK to appLink
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            // Initialise statistics with the Countly id carried by the notification, then record the click
            it.getStringExtra("NOTIFICATION_COUNTLY")?.takeIfNotNullOrBlank()?.let { countlyId ->
                val statHelper = StatHelper(object : StatHelperConfig {
                    override val privateCountlyAppId: String
                        get() = countlyId
                    // The public app id returns the same notification-supplied id as the private
                    // one.
                    override val publicCountlyAppId: String
                        get() = countlyId
                    override val loggingEnabled: Boolean
                        get() = false
                })
                statHelper.init(applicationContext)
                MoodleClickOnNotificationStatSender().send()
            }
        }

        intent?.let {
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.buildBasicTabs(applicationContext)
            // Assignment replaces any flags set earlier; starting an activity from a non-Activity
            // context, such as the application context used here, requires FLAG_ACTIVITY_NEW_TASK.
            customTabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            customTabsIntent.launchAppOrLink(
                applicationContext,
                it.getStringExtra(APP_LINK),
                it.getStringExtra(LINK)
            )
        }

        finish()
    }
}
