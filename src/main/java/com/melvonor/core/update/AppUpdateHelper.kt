package com.melvonor.core.update

import android.app.Activity.RESULT_CANCELED
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.presentation.MainActivity
import com.melvonor.core.utils.TrackType
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

/**
 * Picks a flexible or an immediate in-app update from the track type and the installed version's
 * staleness.
 */
class AppUpdateHelper {
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Created on first access from the manager set in checkForUpdate, so it must not be read
     * before that; later calls reuse this first task.
     */
    private val appUpdateInfoTask: Task<AppUpdateInfo> by lazy {
        appUpdateManager.appUpdateInfo
    }

    /**
     * Stays 0 until an UPDATE_AVAILABLE result, and onUpdate compares it with
     * daysForFlexibleUpdate.
     */
    private var clientVersionStalenessDays: Int = 0
    private var daysForFlexibleUpdate: Int = 1

    /**
     * Configuration method that checks for an available update.
     * @param activity the [MainActivity] that will check for update.
     * @param updateFlowResultLauncher the [ActivityResultLauncher] of the in-app update.
     */
    fun checkForUpdate(
        activity: MainActivity,
        updateFlowResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    ) {
        appUpdateManager = AppUpdateManagerFactory.create(activity)

        val trackType = (activity.applicationContext as BaseApplication).getTrackStatus().getTrackType()
        // Staleness up to this many days gets a flexible update and anything beyond gets an
        // immediate one: ALPHA and BRAVO go immediate from day 1, PRODUCTION from day 8.
        daysForFlexibleUpdate = when(trackType) {
            TrackType.ALPHA -> 0
            TrackType.BRAVO -> 0
            TrackType.PRODUCTION -> MAX_DAY
        }

        // Routes Play's intent sender through updateFlowResultLauncher so the result comes back as
        // an ActivityResult; the request code and options are dropped.
        val intentSenderForResultStarter =
            IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->

                val request = IntentSenderRequest.Builder(intent)
                    .setFillInIntent(fillInIntent)
                    .setFlags(flagsValues, flagsMask)
                    .build()

                updateFlowResultLauncher.launch(request)
            }

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            when (appUpdateInfo.updateAvailability()) {
                // This overload starts the flow from the activity, so its result does not come
                // through updateFlowResultLauncher.
                UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                    // If an update is already in progress then resume update.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        UPDATE_REQUEST_CODE
                    )
                }
                // A null staleness becomes Int.MAX_VALUE, which forces an immediate update.
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    // Check if the number of days since the client has been
                    // available on Google Play is sufficient to warrant a flexible update.
                    clientVersionStalenessDays =
                        appUpdateInfo.clientVersionStalenessDays() ?: Int.MAX_VALUE

                    // Both ranges include daysForFlexibleUpdate and the first wins, so in
                    // PRODUCTION 7 days is flexible and 8 is immediate. Only a negative value
                    // reaches the else branch.
                    if (clientVersionStalenessDays in 0..daysForFlexibleUpdate) {
                        // Request a flexible update.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            intentSenderForResultStarter,
                            UPDATE_REQUEST_CODE
                        )
                    } else if (clientVersionStalenessDays in daysForFlexibleUpdate..Int.MAX_VALUE) {
                        // Request an immediate update.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            intentSenderForResultStarter,
                            UPDATE_REQUEST_CODE
                        )
                    } else {
                        Firebase.crashlytics.recordException(
                            IllegalStateException(
                                "The client version staleness " +
                                        "days is incorrect ($clientVersionStalenessDays)."
                            )
                        )
                    }
                }
                UpdateAvailability.UPDATE_NOT_AVAILABLE -> return@addOnSuccessListener
                UpdateAvailability.UNKNOWN -> return@addOnSuccessListener
                else -> return@addOnSuccessListener
            }
        }
    }

    /**
     * Method called when update flow is completed with a result.
     * If the flow was cancelled and the staleness days are above the flexible update threshold,
     * the activity is closed.
     *
     * @param activity the [MainActivity] to close.
     * @param activityResult the [ActivityResult] that is returned by the update flow.
     */
    fun onUpdate(activity: MainActivity, activityResult: ActivityResult?) {
        // Only a cancelled flow is handled; a null result or any other code is ignored.
        if (activityResult != null && activityResult.resultCode == RESULT_CANCELED) {
            Log.e(
                TAG,
                "Update flow failed! Result code: ${activityResult.resultCode}"
            )
            // Closes only when staleness is above daysForFlexibleUpdate: in PRODUCTION a cancel at
            // 8 days closes, at 7 it does not.
            if (clientVersionStalenessDays > daysForFlexibleUpdate) {
                activity.finishAfterTransition()
            }
        }
    }

    companion object {
        private const val TAG = "AppUpdateHelper"
        private const val UPDATE_REQUEST_CODE = 1515

        // Max day of delay to notify the new version.
        private const val MAX_DAY = 7
    }
}
