/*
 * Compares the cached planning list with a freshly fetched remote list in the background, keeps
 * exact alarms in step with events that carry videoconference links, and posts one notification
 * that sums up the added, updated and deleted events. doWork checks CGU acceptance, blocks on the
 * cache and remote fetches, and passes both lists to notifyPlanningChange. That method first
 * refreshes alarms from the remote list, then matches events by uid and keeps only future events
 * that testMaxDays places within maxDayNotification days. Alarms use the uid hashCode as the
 * PendingIntent request code, so scheduling and cancelling must build that same key. The merged
 * change list is turned into JSON with Moshi and attached to both the notification and its
 * activity intent.
 */
package com.melvonor.planning.presentation.worker

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.melvonor.core.extensions.empty
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem
import com.melvonor.core.notificationcenter.presentation.model.NotificationUpdateItem.NotificationUpdateType
import com.melvonor.core.notificationcenter.utils.helper.NotificationCenterHelper
import com.melvonor.core.statistics.StatHelper
import com.melvonor.core.statistics.StatHelperConfig
import com.melvonor.core.worker.BaseWorkerManager
import com.melvonor.core.worker.WorkerNotification
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.planning.R
import com.melvonor.planning.domain.models.Planning
import com.melvonor.planning.domain.models.PlanningList
import com.melvonor.planning.domain.usecases.PlanningUseCase
import com.melvonor.planning.domain.usecases.implementation.PlanningUseCaseImpl
import com.melvonor.planning.presentation.PlanningNotificationActivity
import com.melvonor.planning.utils.statistic.PlanningSendNotificationStatSender
import com.squareup.moshi.Types
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Runs as a WorkManager Worker, so doWork runs on a background thread and can block on the use
 * case calls.
 */
class PlanningWorker(private val context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters),
    WorkerNotification<Planning> {

    val baseWorkerManager = BaseWorkerManager.flavoredWorkerManager(context)

    private val params by lazy { WorkerParams.fromData(workerParameters.inputData) }

    /**
     * Read from the worker input under MAX_DAYS_NOTIFICATION_KEY, falling back to 30; testMaxDays
     * uses it as an inclusive upper bound on the day gap.
     */
    private val maxDayNotification by lazy {
        workerParameters.inputData.getInt(MAX_DAYS_NOTIFICATION_KEY, MAX_DAYS_NOTIFICATION_DEFAULT)
    }

    /**
     * Builds the planning repository on first use, from the remote config and a refresh-token
     * repository made from the login config, both taken from the worker params.
     */
    private val useCase: PlanningUseCase by lazy {
        PlanningUseCaseImpl(
            com.melvonor.planning.data.repositories.RepositoryProvider(
                context,
                params.remoteConfig,
                RepositoryProvider(
                    context,
                    params.loginConfig
                ).loginRefreshTokenRepository
            ).planningRepository
        )
    }

    /**
     * Every dtstart must match this pattern, including a numeric zone offset;
     * SimpleDateFormat.parse throws ParseException otherwise, which ends the run in doWork's catch
     * branch.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())

    /**
     * Null if the service cannot be cast, and then every alarm set or cancel below is skipped
     * without error.
     */
    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager }

    /**
     * Returns failure when the CGU is not accepted, when the remote list is null, or when any step
     * throws; only a completed diff returns success.
     */
    override fun doWork(): Result =
        if (!baseWorkerManager.isCguAccepted(params.graphId, params.cguFragmentId)) {
            Result.failure()
        } else {
            try {
                // Both calls block the worker thread until RxJava emits; an error signal is
                // rethrown here and reaches the catch below.
                val cachePlanningList: PlanningList = useCase.getCache().blockingGet()
                val remotePlanningList: PlanningList? = useCase.getRemote().blockingGet()

                remotePlanningList?.let {
                    notifyPlanningChange(cachePlanningList, it)
                    Result.success()
                } ?: Result.failure()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure()
            }
        }

    private fun notifyPlanningChange(cachePlanningList: PlanningList, remotePlanningList: PlanningList) {
        // Runs before the diff, so each remote event gets its alarm set or cancelled even when it
        // falls outside the maxDayNotification window.
        prepareAlarmVisio(remotePlanningList.planningList.filterNotNull())

        val planningListAdded = ArrayList<Planning>()
        val planningListDeleted = ArrayList<Planning>()
        val planningListUpdated = ArrayList<Planning>()

        // Check added or updated
        remotePlanningList.planningList.filterNotNull().forEach { remotePlanning ->
            val originalDate = simpleDateFormat.parse(remotePlanning.dtstart)
            originalDate?.let {
                // Get now
                val today = Calendar.getInstance()
                // Get original planning date
                val planningOriginalDate = Calendar.getInstance()
                planningOriginalDate.timeInMillis = originalDate.time

                // A uid match whose remote date is past leaves this false, but the added check
                // below also rejects past dates, so such events are never reported.
                var hasBeenUpdated = false
                for (cachePlanning in cachePlanningList.planningList.filterNotNull()) {
                    if (remotePlanning.uid == cachePlanning.uid) {
                        // Check if the planning is after today
                        if (planningOriginalDate.time.after(today.time)) {
                            // If maxDayNotification is reached we don't take this element in account
                            if (testMaxDays(today, planningOriginalDate) && remotePlanning != cachePlanning) {
                                planningListUpdated.add(remotePlanning)
                            }
                            // Set even when the event lies beyond the window, so a known far-off
                            // event never falls through to the added branch.
                            hasBeenUpdated = true
                            break
                        }
                    }
                }

                if (!hasBeenUpdated) {
                    // Check if the planning is after today
                    if (planningOriginalDate.time.after(today.time)) {
                        // If maxDayNotification is reached we don't take this element in account
                        if (testMaxDays(today, planningOriginalDate)) {
                            planningListAdded.add(remotePlanning)
                        }
                    }
                }
            }
        }

        // Check deleted
        cachePlanningList.planningList.filterNotNull().forEach { cachePlanning ->
            // Get now
            val today = Calendar.getInstance()
            // Get original planning date
            val originalDate = simpleDateFormat.parse(cachePlanning.dtstart)
            originalDate?.let {
                val planningOriginalDate = Calendar.getInstance()
                planningOriginalDate.timeInMillis = originalDate.time

                var hasBeenDeleted = false
                // The flag turns true when the cached uid is still in the remote list, and null
                // remote entries never match, so the block below runs only for uids missing from
                // remote. return@forEach skips to the next entry and does not stop the scan, which
                // leaves the result unchanged.
                remotePlanningList.planningList.forEach { remotePlanning ->
                    if (remotePlanning?.uid == cachePlanning.uid) {
                        hasBeenDeleted = true
                        return@forEach
                    }
                }

                if (!hasBeenDeleted) {
                    // A removed event loses its alarm, because it is absent from the remote list and
                    // `prepareAlarmVisio` never visits it, even when it lies beyond maxDayNotification.
                    removeAlarmVisio(cachePlanning.uid.hashCode())
                    // Check if the planning is after today
                    if (planningOriginalDate.time.after(today.time)) {
                        // If maxDayNotification is reached we don't take this element in account
                        if (testMaxDays(today, planningOriginalDate)) {
                            planningListDeleted.add(cachePlanning)
                        }
                    }
                }
            }
        }

        // No notification is posted when the lists are the same within the window.
        if (planningListAdded.isNotEmpty() || planningListUpdated.isNotEmpty() || planningListDeleted.isNotEmpty()) {
            sendNotification(planningListAdded, planningListUpdated, planningListDeleted)
        }
    }

    /**
     * Counts calendar days, not 24-hour spans. Same year: day 100 today and day 125 for the event
     * gives 25, within the default 30. Across a year end it moves the caller's today to December
     * 31 and adds the event's day of year: day 360 in a 365-day year and day 10 next year gives
     * 365 - 360 + 10 = 15. Callers make a fresh today for each event and call this at most once
     * per event.
     */
    private fun testMaxDays(today: Calendar, planningOriginalDate: Calendar): Boolean {
        if (today.get(Calendar.YEAR) == planningOriginalDate.get(Calendar.YEAR)) {
            // Calcule the gap
            val gap = planningOriginalDate.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
            if (gap <= maxDayNotification) {
                return true
            }
        } else {
            // If the year changes
            // Save the current date
            val startDate = today.get(Calendar.DAY_OF_YEAR)
            // Set the end of the year
            today.set(Calendar.MONTH, 11)
            today.set(Calendar.DAY_OF_MONTH, 31)
            // Calcule the gap and include the begin of the year
            val gap = today.get(Calendar.DAY_OF_YEAR) - startDate + planningOriginalDate.get(Calendar.DAY_OF_YEAR)
            if (gap <= maxDayNotification) {
                return true
            }
        }
        return false
    }

    private fun sendNotification(
        planningListAdded: ArrayList<Planning>,
        planningListUpdated: ArrayList<Planning>,
        planningListDeleted: ArrayList<Planning>
    ) {
        val title = applicationContext.getString(R.string.planning_update_title)
        val description = applicationContext.getString(R.string.planning_update_body)

        // Items are joined in the order added, updated, deleted, and that order is kept in the
        // serialized payload.
        val itemAdded = planningListAdded.map { NotificationUpdateItem(NotificationUpdateType.ADDED, it) }
        val itemUpdated = planningListUpdated.map { NotificationUpdateItem(NotificationUpdateType.UPDATED, it) }
        val itemDeleted = planningListDeleted.map { NotificationUpdateItem(NotificationUpdateType.DELETED, it) }
        val data = serializeData(itemAdded + itemUpdated + itemDeleted)

        // The request code is fixed at the PLANNING ordinal, so FLAG_UPDATE_CURRENT makes each new
        // notification overwrite the extras of the previous pending intent.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            NotificationCenterType.PLANNING.ordinal,
            PlanningNotificationActivity.getIntent(applicationContext, data, params.countlyId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        NotificationCenterHelper(applicationContext).sendNotification(
            NotificationContentUi(
                NotificationCenterType.PLANNING.ordinal,
                com.melvonor.core.R.drawable.ic_event,
                title,
                description,
                largeDescription = "",
                pendingIntent = pendingIntent,
                channelId = "com.melvonor.planning",
                channelName = applicationContext.getString(R.string.planning_label)
            ),
            NotificationCenterType.PLANNING,
            data
        )

        // Both Countly app ids take the same countlyId from the worker params, and init runs
        // before the send call.
        val statHelper = StatHelper(object : StatHelperConfig {
            override val publicCountlyAppId = params.countlyId
            override val privateCountlyAppId = params.countlyId
            override val loggingEnabled = false
        })
        statHelper.init(applicationContext)
        PlanningSendNotificationStatSender().send()
    }

    private fun prepareAlarmVisio(planningList: List<Planning>) {
        val currentDate = Calendar.getInstance()
        // Events without a videoconference link have their alarm cancelled, which covers links
        // removed since the last run.
        planningList.forEach { planning ->
            if (!planning.links?.videconferences.isNullOrEmpty()) {
                // Calcule date planning - 10mn
                val originalDate = simpleDateFormat.parse(planning.dtstart)
                originalDate?.let {
                    val planningDate = Calendar.getInstance()
                    planningDate.timeInMillis = originalDate.time

                    // Set the alarm 10mns before the planning event
                    if (planningDate.after(currentDate)) {
                        // Save the event data in a bundle of the intent
                        val intent = Intent(context, PlanningAlarmReceiver::class.java).apply {
                            // The bundle carries the event summary, the URL of the first
                            // videoconference link, and the uid hashCode that also serves as the
                            // alarm request code.
                            putExtra(
                                "bundle",
                                bundleOf(
                                    Pair("TITLE", planning.summary),
                                    Pair("LINKS", planning.links?.videconferences?.firstOrNull()?.url),
                                    Pair("ID", planning.uid.hashCode())
                                )
                            )
                        }

                        // Define the pendingIntent for the alarm
                        val pendingIntent = PendingIntent.getBroadcast(
                            context, planning.uid.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                        // Calcule planning date - 10mns
                        val calendar = Calendar.getInstance()
                        // Example: an event starting at 14:30:00 gets a trigger time of 14:20:00.
                        calendar.timeInMillis = planningDate.timeInMillis - TimeUnit.MINUTES.toMillis(10)
                        // Calendar.set with these six fields leaves MILLISECOND at the current
                        // time's value, so the trigger can be off by under a second.
                        val cal: Calendar = Calendar.getInstance()
                        cal.set(
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH),
                            calendar.get(Calendar.HOUR_OF_DAY),
                            calendar.get(Calendar.MINUTE),
                            calendar.get(Calendar.SECOND)
                        )

                        // Set an alarm
                        alarmManager?.run {
                            // An event starting within the next ten minutes passes the after check
                            // but has a trigger time already past: starting in 4 minutes gives a
                            // trigger 6 minutes ago, so no alarm is set.
                            val timeToTrigger = cal.time.time - Calendar.getInstance().time.time
                            if (timeToTrigger > 0) {
                                // RTC_WAKEUP wakes the device at wall-clock time; a PendingIntent
                                // with the same uid request code replaces an earlier alarm for
                                // that event instead of adding a second one.
                                setExact(
                                    AlarmManager.RTC_WAKEUP,
                                    cal.timeInMillis,
                                    pendingIntent,
                                )
                            }
                        }
                    }
                }
            } else {
                removeAlarmVisio(planning.uid.hashCode())
            }
        }
    }

    /**
     * Extras are not part of intent matching, so an intent with the same receiver and request code
     * as the scheduled one is enough to find and cancel it.
     */
    private fun removeAlarmVisio(id: Int) {
        // Remove the alarm
        alarmManager?.run {
            cancel(
                PendingIntent.getBroadcast(
                    context, id, Intent(context, PlanningAlarmReceiver::class.java), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }
    }

    /**
     * The adapter is built for List<NotificationUpdateItem<Planning>> and set to lenient; a null
     * result is replaced with String.empty.
     */
    override fun serializeData(list: List<NotificationUpdateItem<Planning>>): String {
        val type = Types.newParameterizedType(NotificationUpdateItem::class.java, Planning::class.java)
        val jsonAdapter = JsonHelper.moshi.adapter<List<NotificationUpdateItem<Planning>>>(
            Types.newParameterizedType(List::class.java, type ?: NotificationUpdateItem::class.java)
        ).lenient()
        return jsonAdapter.toJson(list) ?: String.empty
    }

    companion object {
        private const val TAG = "PlanningWorker"

        /**
         * Callers put the day window into the worker input data under this key.
         */
        const val MAX_DAYS_NOTIFICATION_KEY = "MAX_DAYS_NOTIFICATION_KEY"
        const val MAX_DAYS_NOTIFICATION_DEFAULT = 30
    }
}
