/*
 * Supplies statistic event keys: every function takes an optional key and returns it when
 * takeIfNotNullOrBlank gives back a non-null value, or else a fixed default string. The object
 * holds no state, so its functions can be called in any order.
 */
package com.melvonor.planning.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

object PlanningStatConst {

    /**
     * The key defaults to null, so a call with no argument returns the fallback; only a non-null
     * result of the extension on key overrides it.
     */
    fun clickOnBottomNavigationViewPlanningKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_bottom_planning"
    }

    fun clickOnPlanningDetailKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_planning_details"
    }

    fun onPlanningCalendarDayChangeKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_planning_daily_slide"
    }

    fun clickOnPlanningNavigationTopButtonKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_planning_top_button"
    }

    fun clickOnPlanningNavigationCalendarKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_planning_top_calendar"
    }

    fun clickOnPlanningNavigationListKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_planning_top_list"
    }

    /**
     * The visio, visio copy and LMS functions share one default prefix, and each adds its own
     * suffix so the fallbacks stay distinct.
     */
    fun clickOnPlanningVisioKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_planning_visio_label"
    }

    fun clickOnPlanningVisioCopyKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_planning_visio_label_copy"
    }

    fun clickOnPlanningLmsKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_planning_lms_label"
    }

    /**
     * The send, push-click and plain-click notification functions fall back to three different
     * keys, ending in pull, push and nothing.
     */
    fun sendPlanningNotificationKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_notification_planning_pull"
    }

    fun clickOnPlanningNotificationPushKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_notification_planning_push"
    }

    fun clickOnPlanningNotificationKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_notification_planning"
    }

    fun clickOnPlanningDashboardKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_dashboard_planning"
    }

    /**
     * The default extends the fallback of clickOnPlanningDashboardKey with a details suffix.
     */
    fun clickOnPlanningDetailsDashboardKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_dashboard_planning_details"
    }
}
