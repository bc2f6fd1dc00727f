package com.melvonor.grades.worker

import android.app.PendingIntent
import android.content.Context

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
import com.melvonor.grades.R
import com.melvonor.grades.domain.usecases.GradesWorkerUseCase
import com.melvonor.grades.domain.usecases.implementation.GradesWorkerUseCaseImpl
import com.melvonor.grades.presentation.GradesNotificationActivity
import com.melvonor.grades.presentation.mappers.GradesDomainMapper
import com.melvonor.grades.presentation.models.GradesUi
import com.melvonor.grades.presentation.models.flattenGrades
import com.melvonor.grades.utils.statistic.GradesSendNotificationStatSender
import com.melvonor.login.data.dataremote.worker.WorkerParams
import com.melvonor.login.data.repository.RepositoryProvider
import com.squareup.moshi.Types

import java.lang.reflect.Type

/**
 * Worker managing grades and calling Countly logging system
 */
open class GradesWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters),
    WorkerNotification<GradesUi> {

    open val baseWorkerManager = BaseWorkerManager.flavoredWorkerManager(context)

    /**
     * Parsed on first use, from the input data this worker was started with.
     */
    private val params: WorkerParams by lazy {
        WorkerParams.fromData(workerParameters.inputData)
    }

    /**
     * Built lazily, so a run refused by the terms check never creates repositories.
     */
    private val useCase: GradesWorkerUseCase by lazy {
        val loginRefreshTokenRepository = RepositoryProvider(
            context,
            params.loginConfig
        ).loginRefreshTokenRepository
        val gradesRepository = com.melvonor.grades.data.repositories.RepositoryProvider(
            context,
            params.remoteConfig,
            loginRefreshTokenRepository
        ).gradesRepository
        GradesWorkerUseCaseImpl(gradesRepository)
    }

    override fun doWork(): Result {
        // If the terms are not accepted, the worker fails without reading the cache or the
        // network.
        return if (!baseWorkerManager.isCguAccepted(params.graphId, params.cguFragmentId)) {
            Result.failure()
        } else {
            try {
                // The cache is read before the remote fetch, so the previously stored grades are
                // the comparison baseline.
                val oldGrades = useCase.cache.blockingGet()
                val grades = useCase.remote.blockingGet()?.let { currentGrades ->
                    notifyGradeChange(
                        remoteList = GradesDomainMapper.mapToUi(currentGrades).gradesListUi,
                        cacheList = oldGrades?.let {
                            // With no cached grades, every remote grade counts as added.
                            GradesDomainMapper.mapToUi(it).gradesListUi
                        }
                    )
                }

                // grades is Unit whenever the remote returned a value, so only a null remote
                // result fails here.
                return if (grades != null)
                    Result.success()
                else
                    Result.failure()
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure()
            }
        }
    }

    private fun notifyGradeChange(
        remoteList: List<GradesUi>,
        cacheList: List<GradesUi>? = null
    ) {
        val addedGrades = ArrayList<GradesUi>()
        val updatedGrades = ArrayList<GradesUi>()
        val deletedGrades = ArrayList<GradesUi>()

        // Grades are compared on the flattened lists and matched by id.
        val flatOldGrades = cacheList?.flattenGrades() ?: emptyList()
        val flatNewGrades = remoteList.flattenGrades()

        // Example: old {1:12, 2:10}, new {1:14, 3:9} gives updated [1], deleted [2], added [3]. A
        // duplicate id in the new list can be counted as updated more than once.
        for (old in flatOldGrades) {
            for (new in flatNewGrades) {
                if (new.id == old.id && new.mark != old.mark) {
                    updatedGrades.add(new)
                }
            }

            if (flatNewGrades.none { it.id == old.id }) {
                deletedGrades.add(old)
            }
        }

        for (new in flatNewGrades) {
            if (flatOldGrades.none { it.id == new.id }) {
                addedGrades.add(new)
            }
        }

        // Nothing is posted when no grade was added, changed or removed.
        if (addedGrades.isNotEmpty() || deletedGrades.isNotEmpty() || updatedGrades.isNotEmpty()) {
            sendNotification(
                addedGrades = addedGrades,
                updatedGrades = updatedGrades,
                deletedGrades = deletedGrades
            )
        }
    }

    private fun sendNotification(
        addedGrades: List<GradesUi>,
        updatedGrades: List<GradesUi>,
        deletedGrades: List<GradesUi>
    ) {
        val title = applicationContext.getString(R.string.grades_updated_title)
        val message = applicationContext.getString(R.string.grades_updated_body)

        // The payload lists added items first, then updated, then deleted.
        val itemsBundle = mutableListOf<NotificationUpdateItem<GradesUi>>().apply {
            addAll(addedGrades.map {
                NotificationUpdateItem(
                    NotificationUpdateType.ADDED,
                    it
                )
            })
            addAll(updatedGrades.map {
                NotificationUpdateItem(
                    NotificationUpdateType.UPDATED,
                    it
                )
            })
            addAll(deletedGrades.map {
                NotificationUpdateItem(
                    NotificationUpdateType.DELETED,
                    it
                )
            })
        }

        val dataToSend = serializeData(itemsBundle)

        // The enum ordinal is both the notification id and the PendingIntent request code, so
        // reordering NotificationCenterType changes both.
        val notificationId = NotificationCenterType.GRADES.ordinal
        val smallIconRsc = com.melvonor.core.R.drawable.ic_school
        val largeIconRaw = String.empty
        // The same request code with FLAG_UPDATE_CURRENT makes an existing intent carry the newest
        // payload. FLAG_IMMUTABLE satisfies Android 12's required mutability flag.
        val contentIntent = PendingIntent.getActivity(
            applicationContext,
            NotificationCenterType.GRADES.ordinal,
            GradesNotificationActivity.getIntent(applicationContext, dataToSend, params.countlyId),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationContent = NotificationContentUi(
            id = notificationId,
            drawableId = smallIconRsc,
            title = title,
            message = message,
            largeDescription = largeIconRaw,
            pendingIntent = contentIntent,
            channelId = "com.melvonor.grades",
            channelName = applicationContext.getString(R.string.grade_label)
        )

        NotificationCenterHelper(applicationContext).sendNotification(
            notificationContentUi = notificationContent,
            type = NotificationCenterType.GRADES,
            serializedData = dataToSend
        )

        // Logs the countly notification
        object : StatHelperConfig {
            // Public and private app ids both use the same countlyId from the worker input.
            override val publicCountlyAppId: String get() {
                return params.countlyId
            }

            override val privateCountlyAppId: String get() {
                return params.countlyId
            }

            override val loggingEnabled: Boolean get() {
                return false
            }
        }.let {
            // StatHelper is initialised before the sender runs, inside this worker.
            StatHelper(it).init(applicationContext)
            GradesSendNotificationStatSender().send()
        }
    }

    override fun serializeData(list: List<NotificationUpdateItem<GradesUi>>): String {
        // The full generic type is built because Moshi cannot see element types of an erased List.
        val itemType: Type? = Types.newParameterizedType(NotificationUpdateItem::class.java, GradesUi::class.java)
        return JsonHelper.moshi
            .adapter<List<NotificationUpdateItem<GradesUi>>>(
                Types.newParameterizedType(List::class.java, itemType ?: NotificationUpdateItem::class.java)
            )
            .lenient()
            .toJson(list) ?: String.empty
    }

    companion object {
        private const val TAG = "GradesWorker"
    }
}
