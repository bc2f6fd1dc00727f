/*
 * Shows a vertical list of plannings with sticky day headers, fed by an activity-scoped view model
 * whose dashboard or full-list stream is chosen by the navigation args. onCreateView wires the
 * list, observers and floating button, then asks the view model for data. Each result rebuilds the
 * header decoration from the items' day strings and submits the list. On the first non-empty
 * result it picks a target position (today's item, else the first item ending after midnight
 * today) and jumps there once. Scroll idle and resume call updateFab, which retitles the action
 * bar and shows the button only while the target is off screen.
 */
package com.melvonor.planning.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.presentation.extensions.hideWithScaleAnimation
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.core.presentation.extensions.showWithScaleAnimation
import com.melvonor.core.utils.DateUtils
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import com.melvonor.kevinvivor.stickyheader.HeaderStore
import com.melvonor.kevinvivor.stickyheader.StickyHeadersItemDecoration
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.planning.databinding.PlanningListLayoutBinding
import com.melvonor.planning.presentation.adapter.HeaderAdapter
import com.melvonor.planning.presentation.adapter.PlanningListAdapter
import com.melvonor.planning.presentation.models.PlanningListUiItem
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.presentation.viewmodels.PlanningViewModel
import com.melvonor.planning.presentation.viewmodels.factories.PlanningViewModelFactory
import com.melvonor.planning.utils.navargs.PlanningFragmentArgs
import com.melvonor.planning.utils.statistic.PlanningClickViewPlanningStatSender
import java.util.Calendar
import kotlin.math.roundToInt

abstract class PlanningListFragmentBase : PlanningBaseFragment() {

    // Safe args
    val args by lazy {
        // Arguments are read from the fragment bundle first; if fromBundle throws
        // IllegalArgumentException, the nav controller is asked instead.
        try {
            PlanningFragmentArgs.fromBundle(arguments)
        } catch (e: IllegalArgumentException) {
            PlanningFragmentArgs.fromNavController(findNavController())
        }
    }

    companion object {
        private const val TAG : String = "PlanningListFragmentBase"
    }

    override val isPlanningMenuVisible: Boolean by lazy {
        !args.isDashboardFragment
    }

    // Binding
    private var _binding: PlanningListLayoutBinding? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    override val binding: PlanningListLayoutBinding
        get() = _binding!!

    /**
     * Scoped to the activity, so the factory and these args are used only when the view model is
     * first created there; later fragments reuse that instance.
     */
    private val viewModelPlanning : PlanningViewModel by activityViewModels {
        PlanningViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository,
            dayCount =  args.maxSelection,
            allowPastEvent =  args.allowPastEvent
        )
    }

    /**
     * Never reset in onDestroyView, so a recreated view keeps its scroll and does not jump again
     * for this fragment instance.
     */
    private var initialScrollDone = false
    /**
     * -1 means no target; otherwise the index of today's item or of the first item that ends after
     * today's midnight.
     */
    private var positionFirst = -1
    abstract val planningListAdapter : PlanningListAdapter

    private var overlay: StickyHeadersItemDecoration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, so the statistic goes out once per fragment instance, not on each
        // view recreation.
        if (PlanningFragmentArgs.isInstanceOf(findNavController()) && args.isAbleToSendDisplayEventStatus && !args.isDashboardFragment) {
            PlanningClickViewPlanningStatSender().send()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PlanningListLayoutBinding.inflate(inflater)

        // In this case the bare layout is returned with no layout manager, adapter or observers,
        // so nothing is loaded.
        if (PlanningFragmentArgs.isNotInstanceOf(findNavController()) && !args.isDashboardFragment) {
            return binding.root
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // The button stays hidden until a target exists, because updateFab only toggles it when
        // positionFirst is above -1.
        if (positionFirst == -1) binding.fabToFirst.hideWithScaleAnimation()

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Updating only when scrolling settles avoids recomputing visible positions on
                // every scroll frame.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) { updateFab() }
            }
        })
        binding.fabToFirst.setOnClickListener { smoothScrollTo() }

        if (args.isDashboardFragment) {
            // Observing with viewLifecycleOwner detaches these observers when the view is
            // destroyed.
            viewModelPlanning.onDashboardPlanning.observe(viewLifecycleOwner) { displayPlanningsResult(it) }
        } else {
            viewModelPlanning.onPlanning.observe(viewLifecycleOwner) { displayPlanningsResult(it) }
        }

        viewModelPlanning.onPlanningFail.observeError(requireActivity(), viewLifecycleOwner) { Log.w(TAG, it.second) }
        // Requested each time a view is created, so returning to the fragment triggers a new load.
        viewModelPlanning.getData()

        binding.recyclerView.adapter = planningListAdapter

        binding.recyclerView.updatePadding(
            top = resources.getDimension(
                if (args.isDashboardFragment) com.melvonor.core.R.dimen.bigger_spacing else com.melvonor.core.R.dimen.semi_big_spacing).roundToInt()
        )

        if (args.isDashboardFragment) {
            binding.emptyCardView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(leftMargin, Dp(32).roundToPx(), rightMargin, bottomMargin)
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Posting waits for layout, so the visible positions read by updateFab are valid.
        binding.recyclerView.post {
            updateFab()
        }
    }

    override fun onDestroyView() {
        // The decoration holds the recycler and an adapter observer, so it is detached before the
        // adapter and binding are cleared.
        overlay?.let {
            binding.recyclerView.removeItemDecoration(it)
            it.unregisterAdapterDataObserver()
            it.unbind()
        }
        overlay = null

        binding.recyclerView.adapter = null

        _binding = null
        super.onDestroyView()
    }

    private fun displayPlanningsResult(planningListUiItem: PlanningListUiItem){
        binding.emptyCardView.visibility = if (planningListUiItem.planningList.isEmpty()) View.VISIBLE else View.GONE

        // A copy of the list, but the PlanningUi elements are the same objects, so setting isLast
        // changes them in place.
        val viewList: MutableList<PlanningUi> = planningListUiItem.planningList.toMutableList()

        if (viewList.isNotEmpty()) {
            if (!args.isDashboardFragment) {
                viewList.last().isLast = true
            }

            val dateDayList : MutableList<String> = ArrayList()
            val dateMonthList : MutableList<String> = ArrayList()
            val isCurrentDayList : MutableList<Boolean> = ArrayList()
            var todayDate: List<String>

            for (p in viewList) {
                // dayString must hold month then day separated by a space: "Mar 12" gives month
                // "Mar" and day "12"; a string without a space makes index 1 throw.
                todayDate = p.dayString.split(" ")
                dateMonthList.add(todayDate[0])
                dateDayList.add(todayDate[1])
                isCurrentDayList.add(p.isCurrentDay)
            }
            positionFirst = viewList.indexOfFirst { it.isCurrentDay }

            // The previous decoration is removed first so that each result leaves exactly one
            // header overlay on the list.
            overlay?.let {
                binding.recyclerView.removeItemDecoration(it)
                it.unregisterAdapterDataObserver()
                it.unbind()
            }
            overlay = StickyHeadersItemDecoration(
                HeaderStore(
                    binding.recyclerView,
                    HeaderAdapter(dateDayList, dateMonthList, isCurrentDayList),
                    true
                ),
                planningListAdapter
            ).apply {
                registerAdapterDataObserver()
            }
            binding.recyclerView.addItemDecoration(overlay!!)

            planningListAdapter.submitList(viewList)

            // Only the first non-empty result chooses and applies the automatic jump.
            if (!initialScrollDone) {
                // Fallback when no item is marked today: for items ending yesterday and tomorrow,
                // midnight today falls between them, so positionFirst becomes 1; if none ends
                // later, it stays -1.
                if (positionFirst == -1) {
                    val today = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    for (i in viewList.indices) {
                        val endDate = DateUtils.parseDateFromTimestamp(viewList[i].dtend, viewList[i].timezone)
                        if (endDate.after(today)) {
                            positionFirst = i
                            break
                        }
                    }
                }

                initialScrollDone = true

                // Deferred to the next animation frame so the jump runs after the list just
                // submitted has been laid out.
                binding.recyclerView.postOnAnimation {
                    scrollTo(positionFirst)
                }
            }
        } else {
            planningListAdapter.submitList(viewList)
        }
    }

    /**
     * SNAP_TO_START brings the target item to the top of the list rather than just into view.
     */
    private fun smoothScrollTo() {
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        try {
            smoothScroller.targetPosition = positionFirst
            binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
        } catch (e :  IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun scrollTo(position : Int) {
        binding.recyclerView.layoutManager?.scrollToPosition(position)
    }

    private fun updateFab() {
        // Posted and scroll callbacks can arrive after onDestroyView has cleared the binding.
        if (_binding == null) return
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
        // Both positions fall back to -1 when the layout manager is missing or not linear, which
        // skips all updates below.
        val (firstVisible, lastVisible) = layoutManager?.let { Pair(it.findFirstVisibleItemPosition(),it.findLastVisibleItemPosition()) } ?: Pair(-1,-1)

        if (firstVisible > -1 && lastVisible > -1) {
            if (!args.isDashboardFragment) {
                with(requireActivity() as AppCompatActivity) {
                    supportActionBar?.title = planningListAdapter.getDateFirstItemDate(firstVisible)
                }
            }
            if (positionFirst > -1) {
                // Example: with items 3 to 8 visible, a target of 5 hides the button, and a target
                // of 12 shows it unless the adapter reports today as displayed.
                if (planningListAdapter.isTodayDisplayed(firstVisible, lastVisible, positionFirst) || positionFirst in firstVisible..lastVisible) {
                    binding.fabToFirst.hideWithScaleAnimation()
                } else binding.fabToFirst.showWithScaleAnimation()
            }
        }
    }
}
