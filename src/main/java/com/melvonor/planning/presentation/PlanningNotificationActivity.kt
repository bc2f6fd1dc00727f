/*
 * Activity opened from a planning push notification that shows a PlanningNotificationFragment
 * built from the notification payload. getIntent starts it in a new, cleared task with the payload
 * and an optional statistics id as extras. onOpen sets up a StatHelper keyed by that id and
 * records the notification click.
 */
package com.melvonor.planning.presentation

import android.content.Context
import android.content.Intent
import com.melvonor.core.notification.presentation.NotificationActivity
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.planning.R
import com.melvonor.planning.utils.statistic.PlanningClickOnNotificationPushStatSender

class PlanningNotificationActivity : NotificationActivity<PlanningNotificationFragment>() {

    override val toolbarTitle: String by lazy { getString(R.string.planning_label) }

    override fun getFragment(data: String) = PlanningNotificationFragment.newInstance(data)

    override fun onOpen(id: String) {
        // The notification id serves as both the public and private app id
        StatHelper(object : StatHelperConfig {
            override val publicCountlyAppId: String
                get() = id
            override val privateCountlyAppId: String
                get() = id
            // Logging is turned off for this helper.
            override val loggingEnabled: Boolean
                get() = false
        }).apply {
            // init runs before the sender is used, inside the same apply block.
            init(applicationContext)
            PlanningClickOnNotificationPushStatSender().send()
        }
    }

    companion object {
        private const val TAG = "PlanningNotificationAct"

        fun getIntent(context: Context, data: String, countlyId: String? = null): Intent {
            val intent = Intent(context, PlanningNotificationActivity::class.java)
            // Clearing the task means no earlier activities of the app sit beneath this one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("NOTIFICATION_DATA", data)
            // countlyId defaults to null, in which case a null extra is stored.
            intent.putExtra("NOTIFICATION_COUNTLY", countlyId)
            return intent
        }
    }
}
