/*
 * Assembles the dashboard's arguments for the private section. These are remote configs for
 * jobteaser, moodle, messaging and planning, plus the login config, logo, header image and
 * display-event flag, all attached to the destination. The public method delegates to NOOP.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.utils.exception.NOOP
import com.melvonor.dashboard.tools.navargs.DashboardFragmentArgs
import com.melvonor.login.data.datalocal.services.implementations.LoginLocalServiceImpl
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.MultiSchoolHelper

/**
 * The dashboard tabs: planning, messaging, and jobteaser and moodle for the schools that have them
 * (the same school lists as the services screen).
 */
class DashboardConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination =
        NOOP("The [Dashboard] feature is not used in the public section")

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        val multiSchoolHelper = MultiSchoolHelper(this)
        // Built once and shared by the jobteaser and messaging configs, which therefore send the
        // same stored login and access token. Moodle and planning take their own providers'
        // configs.
        val headers = mapOf(
            "X-Melvonor-Id" to LoginLocalServiceImpl(applicationContext).getLogin(),
            "X-Melvonor-Token" to LoginLocalServiceImpl(this).getAccessToken()
        )
        // A single staleness value for both configs built here; for a destination other than login
        // or transport it is 900000 ms.
        val maxStale = findMaxStaleFromId(destination.id)
        // Jobteaser and moodle are null whenever currentSchoolIdIsNot returns false for their id
        // lists. The jobteaser URL is the API base with career/ appended, which relies on the base
        // ending in a slash. The display flag falls back to true when the destination holds no
        // Boolean default for it.
        DashboardFragmentArgs(
            jobTeaserRemoteConfigObject = if (multiSchoolHelper.currentSchoolIdIsNot(R.string.school_id_x, R.string.school_id_ensta, R.string.school_id_ensae, R.string.school_id_tsp))
                RemoteConfigObject(getMelvonorApiUrl(baseContext) + "career/", JobteaserConfigProvider.JOBTEASER_API_OFFERS_PATH, maxStale, headers)
            else null,
            moodleRemoteConfigObject = if (multiSchoolHelper.currentSchoolIdIsNot(R.string.school_id_ensta, R.string.school_id_ensae, R.string.school_id_telecomp, R.string.school_id_tsp))
                MoodleConfigProvider(this).remoteConfig
            else null,
            messagingRemoteConfigObject = RemoteConfigObject(getMyMelvonorApiUrl(baseContext), multiSchoolHelper.getUrlBySchool, maxStale, headers),
            planningListRemoteConfigObject = PlanningConfigProvider(this).remoteConfig,
            loginConfig = LoginConfigProvider(this).loginConfig,
            logo = multiSchoolHelper.getLogoSchool(),
            headerDetailImage = multiSchoolHelper.campus,
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true
        ).addToDestination(destination)
        return destination
    }
}
