/*
 * Resolves the event keys used by the grades stat senders. Each function returns the caller's key
 * when takeIfNotNullOrBlank keeps it, and otherwise falls back to a fixed default key.
 */
package com.melvonor.grades.utils.statistic

import com.melvonor.core.extensions.takeIfNotNullOrBlank

object GradesStatConst {

    fun clickGradesDetailKey(key: String?): String {
        return key.takeIfNotNullOrBlank() ?: "private_grades_details"
    }

    fun clickGradesKey(key: String?): String {
        return key.takeIfNotNullOrBlank() ?: "private_grades"
    }

    fun sendGradesNotificationKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_notification_grades_pull"
    }

    /**
     * This has the same fallback as sendGradesNotificationKey, so the push click and the
     * notification display share one default key.
     */
    fun onClickGradesNotificationPushKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_notification_grades_pull"
    }

    fun clickGradesNotificationKey(key: String? = null): String {
        return key.takeIfNotNullOrBlank() ?: "private_notification_grades"
    }
}
