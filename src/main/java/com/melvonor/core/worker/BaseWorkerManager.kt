/*
 * Schedules the app's periodic WorkManager jobs and checks whether the current terms version was
 * accepted. startAllWorker first calls prepareAllWorker, which clears legacy JobScheduler jobs and
 * can be overridden to fill periodicWorkRequestBuilders. It then enqueues each builder as unique
 * periodic work named by its map key. isCguAccepted compares the stored accepted version with the
 * current version string and posts a deep-link notification on mismatch. cleanNotificationChannels
 * deletes channels and groups missing from the application's allowed list, then recreates channels
 * through initNotificationChannels.
 */
package com.melvonor.core.worker

import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.StringRes
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.melvonor.core.R
import com.melvonor.core.notification.presentation.NotificationHelper
import com.melvonor.core.notification.presentation.model.NotificationContentUi
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.presentation.BuildTypedApplication
import com.melvonor.core.utils.sharedpreference.SharedPreferencesUtilsProvider
import java.time.Duration

/**
 * BaseWorkerManager
 *
 * Paramètre :
 *    @cguSharedPrefUtils SharedPreferencesUtils - helper pour manipuler les Shared Preferences
 *    @workManager WorkManager()
 *    @periodicWorkRequestBuilders HashMap<String, Worker> - map de nos Workers
 */
abstract class BaseWorkerManager(base: Context): ContextWrapper(base){
    private val workManager = WorkManager.getInstance(applicationContext)
    protected val cguSharedPrefUtils = SharedPreferencesUtilsProvider(applicationContext).cguSharedPreferenceUtils
    /**
     * Keyed by unique work name. Nothing here removes entries, so they stay in the map across
     * startAllWorker calls and are enqueued again each time.
     */
    val periodicWorkRequestBuilders = HashMap<String, PeriodicWorkRequest.Builder>()
    @StringRes
    open val cguVersionRes = R.string.cgu_version

    companion object {
        private const val TAG = "BaseWorkerManager"
        val DEFAULT_INIT_DELAY = Duration.ofMinutes(15L)
        val DEFAULT_REPEAT_INTERVAL = Duration.ofMinutes(15L)
        /**
         * Work built with these constraints runs only while the battery is not low and a network
         * connection is available.
         */
        val DEFAULT_CONSTRAINTS = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /**
         * Casts the application context, so this throws ClassCastException unless the Application
         * class extends BaseApplication.
         */
        fun flavoredWorkerManager(context: Context): BaseWorkerManager {
            return (context.applicationContext as BaseApplication).getWorkerManager()
        }

        const val WORKER_OPEN_FRAGMENTS_IDS = "WORKER_OPEN_FRAGMENTS_IDS"
    }

    /**
     * PREPARE ALL WORKER
     */

    abstract fun initNotificationChannels()

    open fun dropAllJobForMigrationToWorker() {
        // The as? cast yields null if the service is not a JobScheduler, and then nothing is
        // cancelled.
        val jobScheduler = this.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler
        jobScheduler?.cancelAll()
    }

    open fun preparePrivateWorker() {}
    open fun preparePublicWorker() {}

    /**
     * An override that skips super leaves earlier JobScheduler jobs running. isLogged is not used
     * at this level.
     */
    open fun prepareAllWorker(isLogged: Boolean) {
        //On enleve tous les Jobs des versions inférieures pour ne pas surcharger le système avec
        //2 systèmes de Job/Worker
        dropAllJobForMigrationToWorker()
    }

    /**
     * CANCEL ALL WORKER
     */
    open fun cancelAllWorker() {
        // Cancels every WorkManager job of the app, including work not enqueued through this
        // class.
        workManager.cancelAllWork()
    }

    /**
     * START ALL WORKER
     */
    fun startAllWorker(isLogged: Boolean = false) {
        // Runs before the loop, so builders added by an override of prepareAllWorker are included.
        prepareAllWorker(isLogged)
        for (entry in periodicWorkRequestBuilders) {
            // With UPDATE, work already scheduled under the same name is updated to the new
            // request rather than duplicated. build() creates a fresh request on each call.
            workManager.enqueueUniquePeriodicWork(entry.key, ExistingPeriodicWorkPolicy.UPDATE, entry.value.build())
        }
    }

    /**
     * VERIFY CGU VERSION
     * @return Boolean - si la version accepté est identique avec la version en cour
     */
    open fun isCguAccepted(graphId: Int, cguFragmentId: Int): Boolean {
        // Compares as strings. For example, a stored code 3 becomes "3" and matches only a
        // resource value of exactly "3", so "3.0" counts as not accepted.
        if (cguSharedPrefUtils.getCguVersionCode().toString() != baseContext.getString(cguVersionRes)) {
            // Builds a pending intent that opens cguFragmentId inside the navigation graph
            // graphId.
            val pendingIntent = NavDeepLinkBuilder(baseContext)
                .setGraph(graphId)
                .setDestination(cguFragmentId)
                .createPendingIntent()

            NotificationHelper(baseContext).sendNotification(
                NotificationContentUi(
                    14,
                    R.drawable.ic_flag,
                    getString(R.string.terms_info),
                    getString(R.string.terms_info_message),
                    "",
                    pendingIntent,
                    baseContext.getString(R.string.terms_label),
                    baseContext.getString(R.string.terms_label)
                )
            )
            // Every mismatch posts a notification first, so each call made while the version is
            // outdated notifies again.
            return false
        }
        return true
    }

    fun cleanNotificationChannels() {
        (this.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.apply {
            // Throws ClassCastException if the application is not a BuildTypedApplication.
            val filterNotificationChannel =
                (this@BaseWorkerManager.applicationContext as BuildTypedApplication).filterNotificationChannel
            // Deletes the groups whose ids are absent from the filter and keeps the listed ones.
            // The channels below are handled the same way.
            this.notificationChannelGroups?.filter { !filterNotificationChannel.contains(it.id) }?.forEach { deleteNotificationChannelGroup(it.id) }
            this.notificationChannels?.filter { !filterNotificationChannel.contains(it.id) }?.forEach { deleteNotificationChannel(it.id) }
        }
        // Runs after the deletions, so any channel it defines is registered again even if it was
        // just deleted.
        initNotificationChannels()
    }
}
