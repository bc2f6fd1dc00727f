/*
 * Supplies the app-specific parts of a notification list to its base fragment: a cap of 30
 * entries, the eight categories shown, and per-category label, title, body and icon lookups. Each
 * lookup gets a category and a raw data string. Grades and planning use fixed string resources.
 * Moodle entries parse the string as MoodleNotification JSON with a lenient Moshi adapter and use
 * defaults when the result is null. Opening an entry first sends that category's click statistic,
 * then navigates to its detail screen, passing the data in a bundle.
 */
package com.melvonor.melvonor.presentation.fragments

import androidx.navigation.fragment.findNavController
import com.melvonor.appschov2.ipp.R
import com.melvonor.core.extensions.empty
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.NotificationFragment
import com.melvonor.core.notificationcenter.presentation.BaseNotificationCenterFragment
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.grades.utils.statistic.GradesClickNotificationStatSender
import com.melvonor.moodle.domain.models.MoodleNotification
import com.melvonor.moodle.presentation.MoodleNotificationActivity
import com.melvonor.moodle.presentation.models.MoodleTimelineKindUi
import com.melvonor.moodle.utils.statistic.MoodleNotificationClickStatSender
import com.melvonor.planning.utils.statistic.PlanningNotificationClickStatSender
import java.io.IOException

class NotificationCenterFragment : BaseNotificationCenterFragment() {
    companion object {
        /**
         * Upper bound handed to the base class through getMaxNotification.
         */
        const val MAX_COUNT_NOTIFICATIONS = 30
    }

    override fun getMaxNotification() = MAX_COUNT_NOTIFICATIONS

    /**
     * Alert, attendance, feed, inquiries and payment appear here and get icons, but the label,
     * title, description and open handlers throw IllegalArgumentException for them.
     */
    override fun getTypes() = listOf(
        NotificationCenterTypeUi.ALERT,
        NotificationCenterTypeUi.ATTENDANCE,
        NotificationCenterTypeUi.FEED,
        NotificationCenterTypeUi.GRADES,
        NotificationCenterTypeUi.INQUIRIES,
        NotificationCenterTypeUi.MOODLE,
        NotificationCenterTypeUi.PAYMENT,
        NotificationCenterTypeUi.PLANNING
    )

    /**
     * Returns a short category label; only grades, Moodle and planning have one.
     */
    override fun getTypeByType(type: NotificationCenterTypeUi) =
        when (type) {
            NotificationCenterTypeUi.GRADES -> getString(R.string.grade_label)
            NotificationCenterTypeUi.MOODLE -> getString(R.string.moodle_label)
            NotificationCenterTypeUi.PLANNING -> getString(R.string.planning_label)
            else -> throw IllegalArgumentException("$type not found in NotificationCenterFragment#getTypeByType")
        }

    override fun getTitleByType(type: NotificationCenterTypeUi, data: String) =
        when (type) {
            NotificationCenterTypeUi.GRADES -> getString(R.string.grades_updated_title)
            // Uses the parsed notification's title; if parsing yields null or the title is null,
            // the Moodle label is shown instead.
            NotificationCenterTypeUi.MOODLE -> JsonHelper.moshi.adapter(MoodleNotification::class.java).lenient()
                .fromJson(data)?.title ?: getString(R.string.moodle_label)
            NotificationCenterTypeUi.PLANNING -> getString(R.string.planning_update_title)
            else -> throw IllegalArgumentException("$type not found in NotificationCenterFragment#getTitleByType")
        }

    override fun getDescriptionByType(type: NotificationCenterTypeUi, data: String) =
        when (type) {
            NotificationCenterTypeUi.GRADES -> getString(R.string.grades_updated_body)
            // A null parse or null content gives an empty body rather than a placeholder text.
            NotificationCenterTypeUi.MOODLE -> JsonHelper.moshi.adapter(MoodleNotification::class.java).lenient()
                .fromJson(data)?.content ?: String.empty
            NotificationCenterTypeUi.PLANNING -> getString(R.string.planning_update_body)
            else -> throw IllegalArgumentException("$type not found in NotificationCenterFragment#getDescriptionByType")
        }

    override fun getIconByType(type: NotificationCenterTypeUi, data: String) =
        when (type) {
            NotificationCenterTypeUi.GRADES -> R.drawable.ic_school
            // The icon follows the Moodle item's kind: data whose kind maps to FORUM shows
            // ic_forum. A null parse, a missing kind or a kind with no branch here falls to
            // ic_moodle.
            NotificationCenterTypeUi.MOODLE -> when (
                JsonHelper.moshi.adapter(MoodleNotification::class.java).lenient()
                    .fromJson(data)?.kind?.let { MoodleTimelineKindUi.fromValue(it) }) {
                MoodleTimelineKindUi.ASSIGN -> R.drawable.ic_assignment
                MoodleTimelineKindUi.CHAT -> R.drawable.ic_chat
                // CHOICE and QUIZ share the same ballot icon.
                MoodleTimelineKindUi.CHOICE -> R.drawable.ic_ballot
                MoodleTimelineKindUi.DATA -> R.drawable.ic_storage
                MoodleTimelineKindUi.FEEDBACK -> R.drawable.ic_feedback
                MoodleTimelineKindUi.FORUM -> R.drawable.ic_forum
                MoodleTimelineKindUi.LESSON -> R.drawable.ic_import_contacts
                MoodleTimelineKindUi.QUIZ -> R.drawable.ic_ballot
                MoodleTimelineKindUi.WORKSHOP -> R.drawable.ic_people
                else -> R.drawable.ic_moodle
            }
            NotificationCenterTypeUi.PLANNING -> R.drawable.ic_event
            NotificationCenterTypeUi.INQUIRIES -> R.drawable.ic_chat
            // These icons come from the core module's resources, not the app's own R.
            NotificationCenterTypeUi.ALERT -> com.melvonor.core.R.drawable.ic_warning
            NotificationCenterTypeUi.ATTENDANCE -> com.melvonor.core.R.drawable.ic_assignment_late
            NotificationCenterTypeUi.FEED -> com.melvonor.core.R.drawable.ic_whatshot
            NotificationCenterTypeUi.PAYMENT -> com.melvonor.core.R.drawable.ic_credit_card
            else -> throw IllegalArgumentException("$type not found in NotificationCenterFragment#getDescriptionByType")
        }

    /**
     * Grades and planning pass the raw data string unchanged to the detail screen; Moodle parses
     * it first to build a link.
     */
    override fun openByTypeWithData(type: NotificationCenterTypeUi, data: String) {
        when (type) {
            NotificationCenterTypeUi.GRADES -> {
                // The statistic is sent before navigating, so a click is counted even if
                // navigation fails.
                GradesClickNotificationStatSender().send()
                findNavController().navigate(
                    com.melvonor.melvonor.R.id.action_notificationCenterFragment_to_gradesNotificationFragment,
                    NotificationFragment.generateBundle(data)
                )
            }
            NotificationCenterTypeUi.MOODLE -> try {
                // Sent before parsing, so a click is recorded even when the data cannot be read.
                MoodleNotificationClickStatSender().send()
                val notification: MoodleNotification? = JsonHelper.moshi.adapter(MoodleNotification::class.java).lenient().fromJson(data)
                // A null parse result skips navigation, so the tap does nothing visible.
                notification?.let {
                    findNavController().navigate(
                        com.melvonor.melvonor.R.id.action_notificationCenterFragment_to_moodleNotificationActivity,
                        MoodleNotificationActivity.generateBundle(
                            it.url,
                            "moodlemobile://link=${it.url}"
                        )
                    )
                }
            } catch (e: IOException) {
                // A parse failure is only printed; the user stays on the list.
                e.printStackTrace()
            }
            NotificationCenterTypeUi.PLANNING -> {
                PlanningNotificationClickStatSender().send()
                findNavController().navigate(
                    com.melvonor.melvonor.R.id.action_notificationCenterFragment_to_planningNotificationFragment,
                    NotificationFragment.generateBundle(data)
                )
            }
            else -> throw IllegalArgumentException("$type not found in NotificationCenterFragment#openByTypeWithData")
        }
    }
}
