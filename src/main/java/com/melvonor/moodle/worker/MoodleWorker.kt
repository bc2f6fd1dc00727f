/*
 * Background work that posts a notification for each course platform notification whose uid is
 * absent from the cached copy. doWork first checks that the terms are accepted. It then reads the
 * cached list before the network list, because the network call can replace the cached response.
 * Both reads use blockingGet, since Worker.doWork runs off the main thread and must return a
 * Result synchronously. The use case is built lazily from the login and remote configs in the
 * input data. sendNotification builds a PendingIntent to MoodleNotificationActivity and hands the
 * content to NotificationCenterHelper.
 */
package com.melvonor.moodle.worker

import android.app.PendingIntent
import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.melvonor.core.extensions.empty
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.notificationcenter.domain.model.NotificationCenterType
import com.melvonor.core.notificationcenter.utils.helper.NotificationCenterHelper
import com.melvonor.core.worker.BaseWorkerManager
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.moodle.R
import com.melvonor.moodle.domain.models.MoodleNotification
import com.melvonor.moodle.domain.usecases.MoodleUseCase
import com.melvonor.moodle.domain.usecases.implementation.MoodleUseCaseImpl
import com.melvonor.moodle.presentation.MoodleNotificationActivity

/**
 * Posts a notification for each course platform notification not seen at the previous run (the cached list), and
 * stores it in the notification centre as a MOODLE entry; the notification opens the activity's link.
 */
open class MoodleWorker(context: Context, workerParameters: WorkerParameters) : Worker(context, workerParameters) {

    /**
     * Declared open so that a subclass can supply a different manager.
     */
    open val baseWorkerManager = BaseWorkerManager.flavoredWorkerManager(context)

    /**
     * Parsed from inputData on first use, so the enqueuing code must have put WorkerParams there.
     */
    private val params: WorkerParams by lazy {
        WorkerParams.fromData(workerParameters.inputData)
    }

    /**
     * Uses two different RepositoryProvider classes: the login one supplies the token refresher,
     * and the course platform one, written fully qualified because the names clash, supplies the
     * repository.
     */
    private val useCase: MoodleUseCase by lazy {
        val loginRefreshTokenRepository = RepositoryProvider(context, params.loginConfig).loginRefreshTokenRepository
        MoodleUseCaseImpl(
            com.melvonor.moodle.data.repositories.RepositoryProvider(context, params.remoteConfig, loginRefreshTokenRepository)
                .moodleRepository
        )
    }

    override fun doWork(): Result {
        // Without accepted terms, the work fails before any request is made.
        if (!baseWorkerManager.isCguAccepted(params.graphId, params.cguFragmentId)) return Result.failure()
        // Any exception from the network call or from posting becomes Result.failure. A failing
        // cache read is absorbed by runCatching and only means that nothing is posted.
        return try {
            // Nothing cached yet (first run): the current list is the baseline and nothing is posted.
            val seen = runCatching { useCase.getNotificationsCache().blockingGet() }.getOrNull()
                ?.response?.map { it.uid }
            // A null response list counts as no notifications.
            val current = useCase.getNotifications().blockingGet().response.orEmpty()
            // For example, cached uids 1 and 2 with current uids 2 and 3 post only 3, while an
            // empty cached list makes every current item new.
            seen?.let { current.filter { it.uid !in seen }.forEach { sendNotification(it) } }
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }

    private fun sendNotification(notification: MoodleNotification) {
        // The uid is the request code, so each notification gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras when the same uid is posted again. A null url
        // gives a null app link as well.
        val contentIntent = PendingIntent.getActivity(
            applicationContext,
            notification.uid,
            MoodleNotificationActivity.newIntent(
                applicationContext, notification.url, notification.url?.let { "moodlemobile://link=$it" }, params.countlyId
            ),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The uid is also the notification id, and the whole notification is stored as JSON in the
        // notification centre entry. A missing title falls back to the module label, and missing
        // content falls back to an empty string.
        NotificationCenterHelper(applicationContext).sendNotification(
            notificationContentUi = NotificationContentUi(
                id = notification.uid,
                drawableId = R.drawable.ic_moodle,
                title = notification.title ?: applicationContext.getString(R.string.moodle_label),
                message = notification.content ?: String.empty,
                largeDescription = String.empty,
                pendingIntent = contentIntent,
                channelId = "com.melvonor.moodle",
                channelName = applicationContext.getString(R.string.moodle_label)
            ),
            type = NotificationCenterType.MOODLE,
            serializedData = JsonHelper.moshi.adapter(MoodleNotification::class.java).toJson(notification)
        )
    }
}
