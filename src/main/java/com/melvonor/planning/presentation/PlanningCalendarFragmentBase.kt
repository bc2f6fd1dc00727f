/*
 * Shows a month calendar above a swipeable day-by-day view and keeps both on the same day through
 * the activity-shared planning view model. Button clicks, page swipes and calendar taps all write
 * the view model's selected day, and the onPlanningDaySelected observer then moves the header,
 * pager and calendar to match. Two other observers push loaded plannings into the day-view adapter
 * and into the calendar's dot decorator. The pager and calendar listeners are registered after a
 * post and removed in onDestroyView before the binding is dropped.
 */
package com.melvonor.planning.presentation

import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.core.extensions.toMillis
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.gouvinb.calendarview2.CalendarView2
import com.melvonor.gouvinb.calendarview2.OnDateChangeListener
import com.melvonor.gouvinb.dayview2.DayView2Event
import com.melvonor.gouvinb.dayview2.DayView2ViewPager2Adapter
import com.melvonor.gouvinb.dayview2.DayView2ViewPagerUi
import com.melvonor.gouvinb.dayview2.DayViewViewHolder
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.planning.R
import com.melvonor.planning.databinding.FragmentPlanningCalendarLayoutBinding
import com.melvonor.planning.presentation.decorator.DottedCalendarCellDecorator
import com.melvonor.planning.presentation.models.CalendarViewEventCountUi
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.presentation.viewmodels.PlanningViewModel
import com.melvonor.planning.presentation.viewmodels.factories.PlanningViewModelFactory
import com.melvonor.planning.utils.navargs.PlanningFragmentArgs
import com.melvonor.planning.utils.statistic.PlanningClickDayChangeStatSender
import com.melvonor.planning.utils.statistic.PlanningClickDetailStatSender
import java.time.LocalDate
import kotlin.comparisons.maxOf
import kotlin.comparisons.minOf

open class PlanningCalendarFragmentBase : PlanningBaseFragment() {

    companion object {
        private const val TAG = "PlanningCalendarFragment"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentPlanningCalendarLayoutBinding? = null

    /**
     * Read lazily from the NavController, so first access needs the fragment attached to its
     * navigation graph.
     */
    private val args by lazy { PlanningFragmentArgs.fromNavController(findNavController()) }

    /**
     * Scoped to the activity, so the selected day and isPlanningDayViewInit survive this
     * fragment's view being recreated; the factory runs only when the activity has no instance
     * yet.
     */
    private val viewModelPlanning: PlanningViewModel by activityViewModels {
        PlanningViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            RepositoryProvider(
                requireContext(),
                args.loginConfig
            ).loginRefreshTokenRepository,
            args.maxSelection,
            true
        )
    }

    /// region lifecycle
    override val isPlanningMenuVisible: Boolean = true

    override val binding: FragmentPlanningCalendarLayoutBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlanningCalendarLayoutBinding.inflate(inflater)
        // When the nav args are of another type, the bare layout is returned with no listeners,
        // observers or data load.
        if (PlanningFragmentArgs.isNotInstanceOf(findNavController()))
            return binding.root

        viewModelPlanning.planningDaySelected = viewModelPlanning.planningDaySelected

        // Both buttons only move the pager; onPageSelected then turns the new position into the
        // selected day. They are hidden at the first and last page, so they never step out of
        // range.
        binding.planningCalendarDayBarNext.setOnClickListener {
            binding.planningCalendarViewpager2Dayview2.apply {
                currentItem += 1
            }
        }
        binding.planningCalendarDayBarPrev.setOnClickListener {
            binding.planningCalendarViewpager2Dayview2.apply {
                currentItem -= 1
            }
        }

        // No adapter is attached yet, so itemCount counts as 0 and both buttons start hidden while
        // currentItem is 0.
        updatePrevAndNextDayButtonVisibility()
        binding.planningCalendarViewpager2Dayview2.apply {
            offscreenPageLimit = 1
            adapter = dayViewAdapter
        }
        viewModelPlanning.onPlanningForDayView.observe(viewLifecycleOwner) {
            displayPlanningsResultOnDayView(it)
        }
        viewModelPlanning.onPlanningGroupByDateForCalendarView.observe(viewLifecycleOwner) {
            displayPlanningsResultOnCalendarView2(it)
        }
        viewModelPlanning.onPlanningDaySelected.observe(viewLifecycleOwner) {
            updateDate(it)
        }
        viewModelPlanning.onPlanningFail.observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }
        // Posted so registration happens after the current layout pass; pager or calendar changes
        // made before that do not reach the view model through these listeners.
        binding.root.post {
            binding.planningCalendarViewpager2Dayview2.registerOnPageChangeCallback(onPageChangeCallback)
            binding.calendarView2.setOnDateChangeListener(onDateChangeListener)
        }

        // Observers are attached above first, so results delivered by this load reach the views.
        viewModelPlanning.getData()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared so the next view re-centres the day view on the current-time line.
        viewModelPlanning.isPlanningDayViewInit = false
        binding.calendarView2.setOnDateChangeListener(null)
        binding.planningCalendarViewpager2Dayview2.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.planningCalendarViewpager2Dayview2.adapter = null
        _binding = null
        super.onDestroyView()
    }

    /// region private updateDate
    private fun updateDate(localDate: LocalDate) {
        binding.planningCalendarDayBarTextDate.apply {
            text = DateUtils.formatDateTime(
                binding.planningCalendarDayBarTextDate.context,
                localDate.toMillis(),
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR
            )
        }
        (binding.planningCalendarViewpager2Dayview2.adapter as? DayView2ViewPager2Adapter)?.also { adapter ->
            adapter.data?.getPositionOf(localDate)?.takeIf { it != binding.planningCalendarViewpager2Dayview2.currentItem }?.also {
                // Animated only while the calendar still differs from the new day; when the
                // calendar already holds it, the pager jumps without scrolling.
                binding.planningCalendarViewpager2Dayview2.setCurrentItem(
                    it,
                    binding.calendarView2.date != localDate.toMillis()
                )
            }
        }
        // Same guard for the calendar, so a date it already shows is not set again.
        if (binding.calendarView2.date != localDate.toMillis())
            binding.calendarView2.setDate(localDate.toMillis(), true, true)
    }

    /// region private displayPlanningsResultOnCalendarView2
    private fun displayPlanningsResultOnCalendarView2(calendarView2Events: List<CalendarViewEventCountUi>) {
        // minOf and maxOf return the common comparable type, hence the casts. The event list is
        // taken as sorted by date, because only its first and last entries widen the range.
        binding.calendarView2.also { calendarView2 ->
            (minOf(
                LocalDate.now().minusMonths(1),
                calendarView2Events.firstOrNull()?.date ?: LocalDate.now()
            ) as LocalDate).also { date ->
                calendarView2.minDate = date.withDayOfMonth(1).toMillis()
            }
            (maxOf(
                LocalDate.now().plusMonths(12),
                calendarView2Events.lastOrNull()?.date ?: LocalDate.now()
            ) as LocalDate).also { date ->
                calendarView2.maxDate = date.run {
                    // The first of the month minus one day is the last day of the previous month.
                    // With no later events, the range ends on the last day of the month eleven
                    // months after the current one.
                    withDayOfMonth(1).minusDays(1)
                }.toMillis()
            }
            // Replaced as a whole on each update, built from the full list of day counts.
            calendarView2.calendarCellDecorator = DottedCalendarCellDecorator(
                calendarView2Events,
                calendarView2.context
            )
        }
    }

    /// region private displayPlanningsResultOnDayView
    private fun displayPlanningsResultOnDayView(dayView2ViewPagerUis: DayView2ViewPagerUi) {
        updatePrevAndNextDayButtonVisibility()
        (binding.planningCalendarViewpager2Dayview2.adapter as? DayView2ViewPager2Adapter)?.also { adapter ->
            if (dayView2ViewPagerUis.localDateRange != adapter.data.localDateRange) {
                viewModelPlanning.planningDaySelected.also {
                    adapter.submitData(dayView2ViewPagerUis)
                    viewModelPlanning.planningDaySelected = it
                }
            } else if (dayView2ViewPagerUis.listOfRegisteredEvent != adapter.data.listOfRegisteredEvent) {
                // Same range with a changed event list only resubmits the events, leaving the
                // pages in place.
                adapter.submitList(dayView2ViewPagerUis.listOfRegisteredEvent.toMutableList())
            }
            binding.planningCalendarViewpager2Dayview2
                .also { pager2 ->
                    pager2.post {
                        // Runs once per view; the post waits until the pager has laid out, so the
                        // current page's view holder can exist.
                        if (!viewModelPlanning.isPlanningDayViewInit) {
                            // Scroll the day view so the current time line is centred on first display
                            pager2
                                .children
                                .firstOrNull()
                                ?.let { it as? RecyclerView }
                                ?.apply {
                                    // The pager's first child is its internal RecyclerView. For a
                                    // now line at 900 px in a 600 px container, scrollY becomes
                                    // 600, which puts the line in the middle.
                                    findViewHolderForAdapterPosition(binding.planningCalendarViewpager2Dayview2.currentItem)
                                        ?.also {
                                            (it as? DayViewViewHolder)
                                                ?.nowLinePosition
                                                ?.also { position ->
                                                    binding.planningCalendarNestedScrollViewContainer.scrollY =
                                                        position - binding.planningCalendarNestedScrollViewContainer.height / 2
                                                }
                                        }
                                }
                            // Set even when no view holder was found, so centring is not retried
                            // on later updates.
                            viewModelPlanning.isPlanningDayViewInit = true
                        }
                    }
                }
        }
    }

    /// region private updatePrevAndNextDayButtonVisibility
    private fun updatePrevAndNextDayButtonVisibility() {
        // Next is visible unless on the last page: with 5 pages it shows for positions 0 to 3.
        // Prev shows for any position above 0.
        binding.planningCalendarDayBarNext.apply {
            isVisible = binding.planningCalendarViewpager2Dayview2.currentItem <
                    (binding.planningCalendarViewpager2Dayview2.adapter?.itemCount ?: 0) - 1
        }
        binding.planningCalendarDayBarPrev.apply {
            isVisible = binding.planningCalendarViewpager2Dayview2.currentItem > 0
        }
    }

    /**
     * Does nothing here; a subclass overrides it to open the clicked planning.
     */
    open fun navigateToPlanningDetail(
        planningUi: PlanningUi,
        args: PlanningFragmentArgs
    ) {
    }

    /// region listeners
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Fires for button clicks, swipes and setCurrentItem calls alike, so each one sends the
        // day-change statistic.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            PlanningClickDayChangeStatSender().send()
            updatePrevAndNextDayButtonVisibility()
            (binding.planningCalendarViewpager2Dayview2.adapter as? DayView2ViewPager2Adapter)?.apply {
                viewModelPlanning.planningDaySelected =
                    data.getLocalDateAt(position)
            }
        }
    }

    private val onDateChangeListener = object : OnDateChangeListener {
        // The month goes straight into LocalDate.of, which needs 1 to 12, so CalendarView2 must
        // report months as 1-based.
        override fun onSelectedDayChange(view: CalendarView2, year: Int, month: Int, dayOfMonth: Int) {
            viewModelPlanning.planningDaySelected = LocalDate.of(
                year, month, dayOfMonth
            )
        }
    }
    /// endregion listeners

    /// region adapters
    private val dayViewAdapter by lazy {
        // Lazy, so the adapter is built on first attach and then reused by later views of this
        // fragment instance.
        com.melvonor.gouvinb.dayview2.DayView2ViewPager2Adapter(
            R.layout.dayview2_layout,
            onClick = { view ->
                (view.tag as DayView2Event)
                    .fullTag.let { it as? PlanningUi }
                    ?.apply {
                        // Views whose DayView2Event carries a fullTag other than PlanningUi are
                        // ignored; a view tag that is not a DayView2Event throws on the cast.
                        PlanningClickDetailStatSender().send()
                        navigateToPlanningDetail(this, args)
                    }
            }
        )
    }
}
