/*
 * Hosts a `GradesNotificationFragment` built from the notification's data string and sends a
 * statistic when opened. `getIntent` packs the data and an optional id into an intent that starts
 * a fresh task. `onOpen` builds a `StatHelper` around the id it receives, then sends the push
 * statistic.
 */
package com.melvonor.grades.presentation

import android.content.Context
import android.content.Intent
import com.melvonor.core.notification.presentation.NotificationActivity
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.grades.R
import com.melvonor.grades.utils.statistic.GradesNotificationPushStatSender

/**
 * Opened from the "grades changed" notification: lists the changed grades.
 */
class GradesNotificationActivity : NotificationActivity<GradesNotificationFragment>() {

    override val toolbarTitle: String by lazy { getString(R.string.grade_label) }

    /**
     * The data string is handed to the fragment unchanged.
     */
    override fun getFragment(data: String) = GradesNotificationFragment.newInstance(data)

    override fun onOpen(id: String) {
        // The given id serves as both the public and the private app id, with logging off. `init`
        // runs before `send` inside the same `apply` block.
        StatHelper(object : StatHelperConfig {
            override val publicCountlyAppId: String
                get() = id
            override val privateCountlyAppId: String
                get() = id
            override val loggingEnabled: Boolean
                get() = false
        }).apply {
            init(applicationContext)
            GradesNotificationPushStatSender().send()
        }
    }

    companion object {
        fun getIntent(context: Context, data: String, countlyId: String? = null): Intent =
            Intent(context, GradesNotificationActivity::class.java).apply {
                // `NEW_TASK` together with `CLEAR_TASK` clears any existing task, so this activity
                // becomes its root.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra(DATA, data)
                // The id may be null; it is stored in the intent all the same.
                putExtra(COUNTLY, countlyId)
            }
    }
}
