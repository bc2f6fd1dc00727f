/*
 * Builds the problem report screen's arguments for the private section: a remote config for the
 * reports endpoint, login settings, report type labels and ids, and fixed form limits. Unlike the
 * planning provider, the remote config is rebuilt on every call, so the login and ID token headers
 * are read fresh each time. The public section has no such screen, so only the private path
 * produces arguments.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavDestination

import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.appschov2.ipp.R
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.problemreport.utils.navargs.ProblemReportStaticFragmentArgs

import java.util.concurrent.TimeUnit

class ProblemReportConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    companion object {
        const val PROBLEM_REPORT_PATH = "reports"
        private const val TAG = "ProblemReportConfigProv"
        /**
         * Five minutes converted to milliseconds gives 300000, which is passed as
         * timeBeforeRecall.
         */
        private val TIME_BEFORE_RECALL = TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * String resource ids for the report type choices, passed next to reportTypeId.
     */
    private val reportTypeLabels = listOf(
        R.string.report_damage_section,
        R.string.report_hint_damage_section,
        R.string.report_campus_section,
        R.string.report_cleanliness_section,
        R.string.report_other_section,
    )

    /**
     * Read from resources once, when the provider is created, and converted to a list.
     */
    private val reportTypeId = context.resources.getStringArray(R.array.report_input_type_data_id).toList()

    /**
     * NOOP must have type Nothing for this body to compile, so no destination is ever returned
     * here.
     */
    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // ProblemReport is not used in the public section
        NOOP("The [ProblemReport] feature is not used in the public section")
    }

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // Max stale comes from the incoming destination's own id, unlike planning, which uses a
        // fixed feature id.
        val remoteConfig = RemoteConfigObject(
            url = getMelvonorApiUrl(baseContext),
            path = PROBLEM_REPORT_PATH,
            maxStale = findMaxStaleFromId(destination.id),
            headers = mapOf(
                "X-Melvonor-Id" to LoginLocalServiceImpl(applicationContext).getLogin(),
                "X-Melvonor-IdToken" to LoginLocalServiceImpl(this@ProblemReportConfigProvider).getIdToken(),
            ),
        )

        val loginConfigProvider = LoginConfigProvider(this)

        val isAbleToSendDisplayEventStatus =
            destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true

        // Allows a single picture and turns the location button on; both values are fixed here
        // rather than configured per school.
        ProblemReportStaticFragmentArgs(
            remoteConfigObject = remoteConfig,
            loginConfig = loginConfigProvider.loginConfig,
            reportTypes = reportTypeLabels,
            reportTypeIds = reportTypeId,
            timeBeforeRecall = TIME_BEFORE_RECALL,
            pictureCount = 1,
            enableLocationButton = true,
            isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus,
        ).addToDestination(destination)
        return destination
    }
}
