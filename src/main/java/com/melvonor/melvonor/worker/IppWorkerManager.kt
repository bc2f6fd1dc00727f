/*
 * Builds the set of periodic background jobs the app schedules, and checks whether the current
 * terms-of-use version has been accepted. prepareAllWorker first lets the base class fill
 * periodicWorkRequestBuilders. It then adds either the logged-in or the logged-out workers, and
 * finally three messaging workers that are added in both states. Every entry is keyed by the
 * worker's class name and added with putIfAbsent, so the first request stored under a key is the
 * one kept. Worker input data comes from lazily built WorkerParams, which pair each config
 * provider with the private navigation graph, the CGU fragment id and the analytics id from
 * multiSchoolHelper.
 */
package com.melvonor.melvonor.worker

import android.content.Context
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.PeriodicWorkRequest
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.implementations.GradesConfigProvider
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import com.melvonor.melvonor.configprovider.implementations.MoodleConfigProvider
import com.melvonor.melvonor.configprovider.implementations.PlanningConfigProvider
import com.melvonor.melvonor.presentation.MultiSchoolHelper
import com.melvonor.melvonor.presentation.PrivateActivity
import com.melvonor.appschov2.ipp.R as IppR
import com.melvonor.core.notification.presentation.NotificationHelper
import com.melvonor.core.notification.presentation.NotificationHelperProvider
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.utils.LoginUtils
import com.melvonor.core.worker.BaseWorkerManager
import com.melvonor.grades.worker.GradesWorker
import com.melvonor.login.data.dataremote.worker.WorkerConfig
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.login.presentation.worker.WhoAmIWorker
import com.melvonor.messaging.presentation.workers.MessagingReadWorker
import com.melvonor.messaging.presentation.workers.MessagingReceiptWorker
import com.melvonor.messaging.presentation.workers.MessagingResponseWorker
import com.melvonor.moodle.worker.MoodleWorker
import com.melvonor.planning.presentation.worker.PlanningWorker

class IppWorkerManager(base: Context) : BaseWorkerManager(base) {

    /**
     * Per-school source for the CGU version, the analytics id and the school and profile checks
     * that decide which private workers are added.
     */
    private val multiSchoolHelper = MultiSchoolHelper(base)
    private val cguFragmentId = R.id.cguFragment
    private val navGraphPrivate = R.navigation.nav_graph_private
    /**
     * Lazy, so the school-specific CGU version resource is only resolved when the base class first
     * reads it.
     */
    override val cguVersionRes: Int by lazy { multiSchoolHelper.cguVersionRes }

    /**
     * Compares the stored version code, as a string, with the school's cguVersion string. Any
     * difference means not accepted: a stored 3 against "4" gives false. A format difference such
     * as "3" against "03" also gives false. The parameters shadow the cguFragmentId field, and the
     * deep link uses the parameter values.
     */
    override fun isCguAccepted(graphId: Int, cguFragmentId: Int): Boolean {
        return if (cguSharedPrefUtils.getCguVersionCode().toString() != multiSchoolHelper.cguVersion) {
            // CGU version has changed
            if (LoginUtils.isLogged(baseContext)) {
                // Intent to CGU deleguated view through notification
                NotificationHelper(baseContext)
                    .sendNotification(
                        NotificationContentUi(
                            id = 14,
                            drawableId = IppR.drawable.ic_flag,
                            title = getString(IppR.string.terms_info),
                            message = getString(IppR.string.terms_info_message),
                            largeDescription = "",
                            pendingIntent = NavDeepLinkBuilder(baseContext)
                                // The private graph is the private activity's: the launcher would not find it.
                                .setComponentName(PrivateActivity::class.java)
                                .setGraph(graphId)
                                .setDestination(cguFragmentId)
                                .createPendingIntent(),
                            channelId = baseContext.getString(IppR.string.terms_label),
                            channelName = baseContext.getString(IppR.string.terms_label),
                        )
                    )
            }

            // False is returned whether or not the user is logged in. Only the notification
            // depends on login, and one is sent on every call while the versions differ.
            false
        } else {
            true
        }
    }

    /**
     * Lazy, so each config provider is only built when preparePrivateWorker first needs that
     * worker's input data.
     */
    private val gradesWorkerConfig: WorkerParams by lazy { generateWorkerParams(GradesConfigProvider(base)) }
    private val moodleWorkerConfig: WorkerParams by lazy { generateWorkerParams(MoodleConfigProvider(base)) }
    private val planningWorkerConfig: WorkerParams by lazy { generateWorkerParams(PlanningConfigProvider(base)) }
    private val whoAmIWorkerConfig: WorkerParams by lazy { generateWorkerParams(LoginConfigProvider(base)) }

    /**
     * Every WorkerParams shares the same private graph and CGU destination ids; only the remote
     * and login config differ per provider.
     */
    private fun generateWorkerParams(workerConfig: WorkerConfig) = WorkerParams(
        remoteConfig = workerConfig.remoteConfig,
        loginConfig = workerConfig.loginConfig,
        graphId = navGraphPrivate,
        cguFragmentId = cguFragmentId,
        countlyId = multiSchoolHelper.countlyId
    )

    /**
     * Channel ids are fixed strings and only the display names come from resources, so changing an
     * id creates a separate channel rather than renaming the old one.
     */
    override fun initNotificationChannels() {
        val notificationHelper = NotificationHelperProvider.getNotificationHelper(this)
        notificationHelper.prepareNotificationForPostOreo(
            notificationChannelId = "com.melvonor.grades",
            notificationChannelName = notificationHelper.getString(IppR.string.grade_label)
        )
        notificationHelper.prepareNotificationForPostOreo(
            notificationChannelId = "com.melvonor.messaging",
            notificationChannelName = notificationHelper.getString(IppR.string.messaging_label)
        )
        notificationHelper.prepareNotificationForPostOreo(
            notificationChannelId = "com.melvonor.moodle",
            notificationChannelName = notificationHelper.getString(IppR.string.moodle_label)
        )
        notificationHelper.prepareNotificationForPostOreo(
            notificationChannelId = "com.melvonor.planning",
            notificationChannelName = notificationHelper.getString(IppR.string.planning_label)
        )
    }

    /**
     * Order matters with putIfAbsent. The base class's entries go in first, then the
     * login-dependent ones, then messaging, so an earlier entry with the same key is never
     * replaced. For example, a logged-in user gets the private workers plus the three messaging
     * workers.
     */
    override fun prepareAllWorker(isLogged: Boolean) {
        super.prepareAllWorker(isLogged)
        if (isLogged) {
            preparePrivateWorker()
        } else {
            preparePublicWorker()
        }

        // Keys are KClass.toString() values, such as "class
        // com.melvonor.messaging.presentation.workers.MessagingResponseWorker". Another caller
        // must use the same form to replace or find an entry.
        with(periodicWorkRequestBuilders) {
            // MESSAGING WORKER
            putIfAbsent(
                MessagingResponseWorker::class.toString(),
                PeriodicWorkRequest.Builder(
                    MessagingResponseWorker::class.java,
                    DEFAULT_REPEAT_INTERVAL
                ).setInputData(
                    androidx.work.Data.Builder()
                        .putString(
                            "BASE_URL_KEY",
                            MelvonorFirebaseMessagingServiceBaseUrl()
                        )
                        .build()
                ).setConstraints(DEFAULT_CONSTRAINTS)
                    .setInitialDelay(DEFAULT_INIT_DELAY)
            )
            // Same pattern as the response worker. The base URL is read again for each builder, so
            // all three messaging requests get the value current at preparation time.
            putIfAbsent(
                MessagingReadWorker::class.toString(),
                PeriodicWorkRequest.Builder(
                    MessagingReadWorker::class.java,
                    DEFAULT_REPEAT_INTERVAL
                ).setInputData(
                    androidx.work.Data.Builder()
                        .putString(
                            "BASE_URL_KEY",
                            MelvonorFirebaseMessagingServiceBaseUrl()
                        )
                        .build()
                ).setConstraints(DEFAULT_CONSTRAINTS)
                    .setInitialDelay(DEFAULT_INIT_DELAY)
            )
            putIfAbsent(
                MessagingReceiptWorker::class.toString(),
                PeriodicWorkRequest.Builder(
                    MessagingReceiptWorker::class.java,
                    DEFAULT_REPEAT_INTERVAL
                ).setInputData(
                    androidx.work.Data.Builder()
                        .putString(
                            "BASE_URL_KEY",
                            MelvonorFirebaseMessagingServiceBaseUrl()
                        )
                        .build()
                ).setConstraints(DEFAULT_CONSTRAINTS)
                    .setInitialDelay(DEFAULT_INIT_DELAY)
            )
        }
    }

    /**
     * Adds nothing, so a logged-out user ends up with only the base-class entries and the
     * messaging workers.
     */
    override fun preparePublicWorker() {
        with(periodicWorkRequestBuilders) {
        }
    }

    /**
     * Each block below is gated independently. A school may get any subset of grades, Moodle and
     * planning, but WhoAmIWorker is always added once logged in.
     */
    override fun preparePrivateWorker() {
        with(periodicWorkRequestBuilders) {
            // Grades polling is skipped when the current school id is any of these four resources.
            if (multiSchoolHelper.currentSchoolIdIsNot(
                    R.string.school_id_x,
                    R.string.school_id_ensta,
                    R.string.school_id_ensae,
                    R.string.school_id_tsp
                )
            ) {
                putIfAbsent(
                    GradesWorker::class.toString(),
                    PeriodicWorkRequest.Builder(GradesWorker::class.java, DEFAULT_REPEAT_INTERVAL)
                        .setInputData(gradesWorkerConfig.toData())
                        .setConstraints(DEFAULT_CONSTRAINTS)
                        .setInitialDelay(DEFAULT_INIT_DELAY)
                )
            }
            // Moodle polling is skipped for a different set of four schools, so a school can have
            // grades without Moodle and the reverse.
            if (multiSchoolHelper.currentSchoolIdIsNot(
                    R.string.school_id_ensta,
                    R.string.school_id_ensae,
                    R.string.school_id_telecomp,
                    R.string.school_id_tsp
                )
            ) {
                putIfAbsent(
                    MoodleWorker::class.toString(),
                    PeriodicWorkRequest.Builder(MoodleWorker::class.java, DEFAULT_REPEAT_INTERVAL)
                        .setInputData(moodleWorkerConfig.toData())
                        .setConstraints(DEFAULT_CONSTRAINTS)
                        .setInitialDelay(DEFAULT_INIT_DELAY)
                )
            }
            // Planning is gated on profiles rather than school, using the allCurrentProfileIsNot
            // check with "staff" and "phd".
            if (multiSchoolHelper.allCurrentProfileIsNot("staff", "phd")) {
                // Unlike the other workers, planning's input data carries an extra
                // MAX_DAYS_NOTIFICATION entry alongside the shared WorkerParams fields.
                putIfAbsent(
                    PlanningWorker::class.toString(),
                    PeriodicWorkRequest.Builder(PlanningWorker::class.java, DEFAULT_REPEAT_INTERVAL)
                        .setInputData(
                            planningWorkerConfig.toData(
                                PlanningWorker.MAX_DAYS_NOTIFICATION_KEY to PlanningConfigProvider.MAX_DAYS_NOTIFICATION
                            )
                        )
                        .setConstraints(DEFAULT_CONSTRAINTS)
                        .setInitialDelay(DEFAULT_INIT_DELAY)
                )
            }
            // No school or profile condition applies, so every logged-in user gets this request.
            putIfAbsent(
                WhoAmIWorker::class.toString(),
                PeriodicWorkRequest.Builder(WhoAmIWorker::class.java, DEFAULT_REPEAT_INTERVAL)
                    .setInputData(whoAmIWorkerConfig.toData())
                    .setConstraints(DEFAULT_CONSTRAINTS)
                    .setInitialDelay(DEFAULT_INIT_DELAY)
            )
        }
    }

    companion object {
        private const val TAG = "MelvonorWorkerManager"
    }
}
