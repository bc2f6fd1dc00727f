/*
 * Turns a navigation destination into the title text shown for it, preparing the screen along the
 * way. The host activity calls configureDestination with each destination it reaches. A single
 * when on the destination id picks the matching config provider, builds it around the activity,
 * and calls prepareDestination with this router's flag and the navigation arguments. It then
 * yields a string resource as the title. A few ids skip the provider and only produce a label, the
 * logout id triggers a logout instead, and any unlisted id falls back to the app name.
 */
package com.melvonor.melvonor.presentation

import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.implementations.CguConfigProvider
import com.melvonor.melvonor.configprovider.implementations.CrousConfigProvider
import com.melvonor.melvonor.configprovider.implementations.DashboardConfigProvider
import com.melvonor.melvonor.configprovider.implementations.DocumentConfigProvider
import com.melvonor.melvonor.configprovider.implementations.GradesConfigProvider
import com.melvonor.melvonor.configprovider.implementations.IsicConfigProvider
import com.melvonor.melvonor.configprovider.implementations.JobteaserConfigProvider
import com.melvonor.melvonor.configprovider.implementations.KnowledgebaseConfigProvider
import com.melvonor.melvonor.configprovider.implementations.LoginConfigProvider
import com.melvonor.melvonor.configprovider.implementations.MessagingConfigProvider
import com.melvonor.melvonor.configprovider.implementations.MoodleConfigProvider
import com.melvonor.melvonor.configprovider.implementations.OtherServicesConfigProvider
import com.melvonor.melvonor.configprovider.implementations.PlanningConfigProvider
import com.melvonor.melvonor.configprovider.implementations.ProblemReportConfigProvider
import com.melvonor.melvonor.configprovider.implementations.QuickAccessDirectoryConfigProvider
import com.melvonor.melvonor.configprovider.implementations.SettingsConfigProvider
import com.melvonor.melvonor.configprovider.implementations.SocialConfigProvider
import com.melvonor.melvonor.configprovider.implementations.TransportConfigProvider
import com.melvonor.melvonor.configprovider.implementations.VisioglobeConfigProvider
import com.melvonor.melvonor.configprovider.implementations.WebViewConfigProvider
import com.melvonor.melvonor.configprovider.implementations.WebViewsConfigProvider
import com.melvonor.core.extensions.empty
import com.melvonor.core.presentation.AbstractRouter
import com.melvonor.core.presentation.MainActivity

/**
 * The constructor is private, so the two companion instances are the only routers.
 * isPrivateDestination never changes after construction and is passed unchanged to every
 * prepareDestination call below.
 */
class Router private constructor(private val isPrivateDestination: Boolean) : AbstractRouter {

    /**
     * PRIVATE forwards true and PUBLIC forwards false; choosing one only changes the flag the
     * providers receive.
     */
    companion object {
        val PRIVATE = Router(true)

        val PUBLIC = Router(false)
    }

    /**
     * The result is the value of the when, which is the last expression of the matching branch, a
     * title string. The provider call in a branch runs first, so the destination is prepared
     * before the title is returned. A new provider object is created on every call, and none is
     * kept between destinations.
     */
    override fun configureDestination(
        activity: MainActivity,
        destination: NavDestination,
        arguments: Bundle?
    ) = when (destination.id) {
        R.id.dashboardFragment -> {
            DashboardConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.dashboard_label)
        }
        // Three planning screens share one provider and one label, although two of their ids come
        // from another module's R class. Moving between them prepares the planning setup again
        // each time.
        com.melvonor.appschov2.ipp.R.id.planningListFragment, com.melvonor.appschov2.ipp.R.id.planningCalendarFragment, R.id.planningDetailFragment -> {
            PlanningConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.appschov2.ipp.R.string.planning_label)
        }
        R.id.socialFragment -> {
            SocialConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.social_label)
        }
        R.id.jobteaserFragment -> {
            JobteaserConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.jobteaser_label)
        }
        // The terms screen is prepared by its own provider but reuses the login label as its
        // title.
        R.id.cguFragment -> {
            CguConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.login_label)
        }
        // The login screen gets only a title. No provider prepares it here, so neither the flag
        // nor the arguments are used.
        R.id.loginFragment -> {
            activity.getString(com.melvonor.core.R.string.login_label)
        }
        R.id.isicFragment -> {
            IsicConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.isic_label)
        }
        R.id.problemReportFragment -> {
            ProblemReportConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.report_label)
        }
        R.id.settingsFragment -> {
            SettingsConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.settings_label)
        }
        R.id.webViewFragment -> {
            WebViewConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            // The title comes from the arguments: WEB_VIEW_PARAM_TITLE if present, else
            // WEB_VIEW_PARAM_URL, else an empty string. With null arguments both safe calls give
            // null, so the empty string is used. For example, a bundle holding only a URL shows
            // that URL as the title.
            arguments?.getString("WEB_VIEW_PARAM_TITLE")
                ?: arguments?.getString("WEB_VIEW_PARAM_URL")
                ?: String.empty
        }
        R.id.crousFragment -> {
            CrousConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(R.string.crous_label)
        }
        R.id.webViewsFragment -> {
            WebViewsConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.webview_label)
        }
        // The Moodle ids come from two different R classes, and both go to the same provider and
        // label.
        com.melvonor.moodle.R.id.moodleFragment, R.id.moodleTimelineDetailsFragment -> {
            MoodleConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.appschov2.ipp.R.string.moodle_label)
        }
        R.id.transportFragment -> {
            TransportConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.transport_label)
        }
        R.id.myServicesFragment -> {
            OtherServicesConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.other_services_label)
        }
        // Logout is reached as a destination id but prepares nothing. It asks the login provider
        // to log out with an intent for PublicActivity, then still returns the logout label as a
        // title like the other branches.
        R.id.logoutAction -> {
            LoginConfigProvider(activity).logout(PublicActivity.newIntent(activity))
            activity.getString(com.melvonor.appschov2.ipp.R.string.logout_label)
        }
        R.id.visioglobeFragment -> {
            VisioglobeConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.visiomove_label)
        }
        R.id.messagingFragment -> {
            MessagingConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.appschov2.ipp.R.string.messaging_label)
        }
        // The notification center and its grades and planning variants share one label and have no
        // provider setup.
        R.id.notificationCenterFragment, R.id.gradesNotificationFragment, R.id.planningNotificationFragment -> {
            activity.getString(com.melvonor.appschov2.ipp.R.string.notification_center_label)
        }
        R.id.documentFragment -> {
            // The Document and Grades providers also receive the private app bar id, whichever
            // instance of this router is in use.
            DocumentConfigProvider(activity, R.id.activity_private_app_bar).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.appschov2.ipp.R.string.document_label)
        }
        R.id.gradesFragment -> {
            GradesConfigProvider(activity, R.id.activity_private_app_bar).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.appschov2.ipp.R.string.grade_label)
        }
        // Four directory ids, one of them named as an activity, all map to the directory provider
        // and label.
        com.melvonor.appschov2.ipp.R.id.quickAccessDirectoryFragment, com.melvonor.appschov2.ipp.R.id.quickAccessContactListFragment, com.melvonor.quickaccess.R.id.quickAccessContactFragment, com.melvonor.quickaccess.R.id.quickAccessContactDetailsActivity-> {
            QuickAccessDirectoryConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.directory_label)
        }
        com.melvonor.appschov2.ipp.R.id.knowledgebaseFragment, com.melvonor.appschov2.ipp.R.id.knowledgebaseDetailFragment -> {
            KnowledgebaseConfigProvider(activity).prepareDestination(
                isPrivateDestination,
                destination,
                arguments
            )
            activity.getString(com.melvonor.core.R.string.knowledgebase_label)
        }
        else -> {
            // Any id not listed here gets the app name as its title and no provider preparation.
            activity.getString(R.string.app_name)
        }
    }
}
