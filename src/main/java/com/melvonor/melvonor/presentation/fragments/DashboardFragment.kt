/*
 * Builds the dashboard's tabbed pages from the navigation arguments, with each page an embedded
 * screen keyed by the drawable id of its tab icon. The per-feature argument objects are created
 * lazily from args. getFragmentData turns them into fragments and drops any optional feature whose
 * remote config object is absent; messaging is the one page whose config must be present. When a
 * page is selected, a statistic for its type is sent once per position. After the view is created,
 * the list from the activity-scoped messaging view model drives a badge on the messaging page.
 */
package com.melvonor.melvonor.presentation.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvonor.melvonor.R
import com.melvonor.core.data.BackendHost
import com.melvonor.melvonor.configprovider.implementations.VisioglobeConfigProvider
import com.melvonor.dashboard.presentation.BaseDashboardFragment
import com.melvonor.jobteaser.presentation.JobteaserFragment
import com.melvonor.jobteaser.presentation.models.JobteaserType
import com.melvonor.jobteaser.utils.navargs.JobteaserFragmentArgs
import com.melvonor.jobteaser.utils.statistic.JobteaserDashboardStatSender
import com.melvonor.messaging.presentation.MessagingFragment
import com.melvonor.messaging.presentation.utils.navargs.MessagingFragmentArgs
import com.melvonor.messaging.presentation.utils.statistic.MessagingDashboardClickStatSender
import com.melvonor.messaging.presentation.viewmodel.MessagingViewModel
import com.melvonor.messaging.presentation.viewmodel.factory.MessagingViewModelFactory
import com.melvonor.moodle.presentation.MoodleFragment
import com.melvonor.moodle.utils.navargs.MoodleFragmentArgs
import com.melvonor.moodle.utils.statistic.MoodleDashboardClickStatSender
import com.melvonor.planning.presentation.PlanningListFragment
import com.melvonor.planning.utils.navargs.PlanningFragmentArgs
import com.melvonor.planning.utils.statistic.PlanningDashboardClickStatSender

class DashboardFragment : BaseDashboardFragment() {

    companion object {
        private const val TAG = "DashboardFragment"
    }

    /**
     * Built on first access, which happens inside getFragmentData. If messagingRemoteConfigObject
     * is null, that access throws NullPointerException instead of leaving the messaging page out.
     */
    private val messagingFragmentArgs by lazy {
        MessagingFragmentArgs(
            args.messagingRemoteConfigObject
                ?: throw NullPointerException("messagingRemoteConfigObject must be set in DashboardConfigProvider"),
            isDashboardFragment = true,
            isAbleToSendDisplayEventStatus = args.isAbleToSendDisplayEventStatus
        )
    }

    /**
     * Null when no Jobteaser config is given, which removes its page. Only offers are requested,
     * and links open through the Jobteaser-to-web-view navigation action.
     */
    private val jobTeaserFragmentArgs: JobteaserFragmentArgs? by lazy {
        args.jobTeaserRemoteConfigObject?.let {
            JobteaserFragmentArgs(
                loginConfig = args.loginConfig,
                arrayType = listOf(JobteaserType.OFFERS),
                offersRemoteConfigObject = it,
                isAbleToSendDisplayEventStatus = args.isAbleToSendDisplayEventStatus,
                webViewActionId = R.id.action_jobteaserFragment_to_webViewFragment,
                isDashboardFragment = true,
            )
        }
    }

    /**
     * Null without a Moodle config, which removes the Moodle page. The login config and the header
     * detail image are passed through.
     */
    private val moodleFragmentArgs: MoodleFragmentArgs? by lazy {
        args.moodleRemoteConfigObject?.let {
            MoodleFragmentArgs(
                it,
                args.loginConfig,
                args.headerDetailImage,
                isDashboard = true,
                isAbleToSendDisplayEventStatus = args.isAbleToSendDisplayEventStatus
            )
        }
    }

    /**
     * Null without a planning list config. When present, getVisioGlobeMapList() must hold at least
     * one entry, since the first one is read directly by index. maxSelection is fixed at 2 for the
     * dashboard view.
     */
    private val planningListFragmentArgs: PlanningFragmentArgs? by lazy {
        args.planningListRemoteConfigObject?.let {
            PlanningFragmentArgs(
                it,
                loginConfig = args.loginConfig,
                image = args.headerDetailImage,
                isAbleToSendDisplayEventStatus = args.isAbleToSendDisplayEventStatus,
                maxSelection = 2,
                isDashboardFragment = true,
                visioglobeConfig = VisioglobeConfigProvider.getVisioGlobeMapList()[0]
            )
        }
    }

    /**
     * Scoped to the activity, so fragments of that activity that request MessagingViewModel this
     * way share one instance. The factory only runs when no instance exists yet.
     */
    private val viewModelMessaging by activityViewModels<MessagingViewModel> {
        MessagingViewModelFactory(requireContext(), BackendHost.url("https://portal.example/api/"))
    }

    /**
     * Pairs are listed in tab order: planning, Jobteaser, messaging, Moodle. mapNotNull drops
     * entries whose fragment is null, and toMap keeps the remaining order. For example, with no
     * Jobteaser and no Moodle config the result holds two entries, the calendar icon and then the
     * campaign icon. The drawable keys are all different, so no page overwrites another.
     */
    override fun getFragmentData(): MutableMap<Int, Fragment> =
        mutableMapOf<Int, Fragment?>(
            com.melvonor.core.R.drawable.ic_calendar_today to (planningListFragmentArgs?.let { PlanningListFragment.newInstanceDashboard(it) }),
            com.melvonor.core.R.drawable.ic_jobteaser to (jobTeaserFragmentArgs?.let { JobteaserFragment.newInstanceDashboard(it) }),
            com.melvonor.core.R.drawable.ic_campaign to MessagingFragment.newInstanceDashboard(messagingFragmentArgs),
            com.melvonor.appschov2.ipp.R.drawable.ic_moodle to (moodleFragmentArgs?.let { MoodleFragment.newInstanceDashboard(it) })
        ).mapNotNull { (drawable, fragment) ->
            fragment?.let { drawable to it }
        }.toMap().toMutableMap()

    /**
     * position is used as an index into the values of fragmentsData, so it relies on the pages
     * keeping the map's order. If fragmentsData is null, no branch matches and nothing is sent,
     * but the position is still marked.
     */
    override fun onDashboardPageSelected(position: Int) {
        if (!super.eventSentForTab[position]) {
            // send stats
            when (fragmentsData?.values?.toList()?.get(position)) {
                is JobteaserFragment -> JobteaserDashboardStatSender().send()
                is MessagingFragment -> MessagingDashboardClickStatSender().send()
                is MoodleFragment -> MoodleDashboardClickStatSender().send()
                is PlanningListFragment -> PlanningDashboardClickStatSender().send()
            }
            // Marking the position stops later selections of the same page from sending the
            // statistic again.
            eventSentForTab[position] = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observation is tied to the view lifecycle, so updates stop when the view is destroyed
        // and resume for a new view.
        viewModelMessaging.badgeCountMessaging.observe(
            viewLifecycleOwner
        ) { listMessaging ->
            val count = listMessaging.size
            // indexOfFirst gives -1 when there is no messaging page, and takeIf turns that into
            // null so no badge call runs. Otherwise this is the page index. An empty list removes
            // the badge; for example, three items show a badge of 3.
            fragmentsData?.values?.indexOfFirst { it is MessagingFragment }?.takeIf { it >= 0 }?.apply {
                if (count == 0) removeBadge(this)
                else displayBadge(this, count)
            }
        }
    }

    override fun migrationV2() { }
}
