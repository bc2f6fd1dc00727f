/*
 * Shows the timeline held by the activity-scoped MoodleViewModel. onCreateView connects the search
 * field to setQueryStr, observes onTimelineSearch and then calls getData. displayResult handles
 * each emitted list: it rebuilds the sticky header decoration, submits the rows and toggles the
 * empty card. A row click serializes the item to JSON and navigates to
 * MoodleTimelineDetailsFragment; a link click goes through openLink. The view model belongs to the
 * activity, so the query outlives this view, and onDestroyView resets it to empty.
 */
package com.melvonor.moodle.presentation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.kevinvivor.stickyheader.HeaderStore
import com.melvonor.kevinvivor.stickyheader.StickyHeadersItemDecoration
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.moodle.R
import com.melvonor.moodle.databinding.MoodleLayoutBinding
import com.melvonor.moodle.presentation.adapter.TimelineAdapter
import com.melvonor.moodle.presentation.adapter.TimelineHeaderAdapter
import com.melvonor.moodle.presentation.models.MoodleTimelineUi
import com.melvonor.moodle.presentation.viewmodels.MoodleViewModel
import com.melvonor.moodle.presentation.viewmodels.factories.MoodleViewModelFactory
import com.melvonor.moodle.utils.navargs.MoodleFragmentArgs
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The timeline of the user's upcoming course activities, under a search field, with a sticky date header per
 * day. As a dashboard tab (newInstanceDashboard) it has no search field.
 */
class MoodleFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws.
     */
    private var _binding: MoodleLayoutBinding? = null
    private val binding get() = _binding!!

    /** From the arguments in the dashboard, else from the destination the config provider prepared. */
    private val args: MoodleFragmentArgs by lazy {
        // Dashboard instances carry the config in their arguments (see newInstanceDashboard).
        // Otherwise the args come from findNavController, so the fragment must then be inside a
        // navigation host.
        arguments?.takeIf { it.containsKey(MoodleFragmentArgs.REMOTE_CONFIG_EXTRA_KEY) }
            ?.let { MoodleFragmentArgs.fromBundle(it) }
            ?: MoodleFragmentArgs.fromNavController(findNavController())
    }

    /**
     * The view model is scoped to the activity, so MoodleTimelineDetailsFragment gets this same
     * instance, and the factory lambda runs only when the activity has no MoodleViewModel yet.
     */
    private val viewModel: MoodleViewModel by activityViewModels {
        val loginRefresh = RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
        MoodleViewModelFactory(requireContext(), args.remoteConfigObject, loginRefresh, args.maxSelection)
    }

    /**
     * Lives on the fragment, not the view, so the same adapter is reattached when the view is
     * recreated.
     */
    private val timelineAdapter by lazy {
        TimelineAdapter(onClick = ::openDetails, onUrlClick = { openLink(requireContext(), it) })
    }

    /**
     * The current sticky header decoration; displayResult replaces it and onDestroyView releases
     * it.
     */
    private var headers: StickyHeadersItemDecoration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        _binding = MoodleLayoutBinding.inflate(inflater, container, false)
        binding.searchBar.isVisible = !args.isDashboard
        // A null Editable is sent as the empty string, and a blank query skips the text filter, so
        // clearing the field shows every row again.
        binding.searchEditText.doAfterTextChanged { viewModel.setQueryStr(it?.toString() ?: String.empty) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = timelineAdapter

        // onTimelineSearch emits again whenever either the timeline or the query changes.
        viewModel.onTimelineSearch.observe(viewLifecycleOwner) { displayResult(it) }
        // Only the message, the second element of the Pair, is logged here.
        viewModel.onTimelineFail.observeError(requireActivity(), viewLifecycleOwner) { Log.w(TAG, it.second) }
        // Called after the observers are attached, so the first result reaches displayResult.
        viewModel.getData()
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the shared query, so the next view of this screen starts unfiltered.
        viewModel.setQueryStr()
        // The decoration is detached from the adapter before it is dropped, because the adapter
        // outlives the view.
        headers?.unregisterAdapterDataObserver()
        headers?.unbind()
        headers = null
        _binding = null
        super.onDestroyView()
    }

    private fun displayResult(timeline: List<MoodleTimelineUi>) {
        // The query is read from the view model rather than from the rows, so the empty-card text
        // below matches the current search.
        val query = viewModel.queryLiveData.value.orEmpty()
        timelineAdapter.queryStr = query
        // The headers follow the rows one to one, so a new list gets new headers.
        headers?.let {
            // The old decoration is removed from the RecyclerView and detached from the adapter
            // before the new one is added; otherwise both would stay attached.
            binding.recyclerView.removeItemDecoration(it)
            it.unregisterAdapterDataObserver()
            it.unbind()
        }
        // Header i is the date of row i reformatted by headerDate, so the header list and the
        // submitted list have the same length and order.
        headers = StickyHeadersItemDecoration(
            HeaderStore(binding.recyclerView, TimelineHeaderAdapter(timeline.map { headerDate(it.date) }), true),
            timelineAdapter
        ).apply { registerAdapterDataObserver() }
        binding.recyclerView.addItemDecoration(headers!!)
        timelineAdapter.submitList(timeline)

        // The empty card's first child must be a TextView, or the cast throws. A blank query
        // selects the empty-timeline text; any other query selects the no-result text.
        binding.emptyCardView.isVisible = timeline.isEmpty()
        (binding.emptyCardView.getChildAt(0) as TextView).setText(
            if (query.isBlank()) R.string.moodle_empty_timeline else R.string.moodle_search_no_result
        )
    }

    /**
     * Parses a server date with DATE_PATTERN and formats it in the localized day format. A null
     * date becomes the empty string, which makes parse throw a ParseException, so null and
     * unreadable dates both yield moodle_no_deadline.
     */
    private fun headerDate(date: String?): String = try {
        SimpleDateFormat(getString(R.string.moodle_course_date_format), Locale.getDefault())
            .format(SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date.orEmpty())!!)
    } catch (e: java.text.ParseException) {
        getString(R.string.moodle_no_deadline)
    }

    /**
     * The item is passed as JSON under TIMELINE_ITEM; the details fragment decodes it with the
     * same Moshi adapter.
     */
    private fun openDetails(item: MoodleTimelineUi) {
        findNavController().navigate(
            R.id.moodleTimelineDetailsFragment,
            bundleOf(MoodleTimelineDetailsFragment.TIMELINE_ITEM to JsonHelper.moshi.adapter(MoodleTimelineUi::class.java).toJson(item))
        )
    }

    companion object {
        private const val TAG = "MoodleFragment"
        /**
         * Also used by MoodleTimelineDetailsFragment.parse; MoodleViewModel.DATE_FORMATTER repeats
         * this pattern for java.time.
         */
        const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss Z"

        /**
         * Puts the args into the fragment's arguments, where the args lazy looks for
         * REMOTE_CONFIG_EXTRA_KEY before falling back to the nav controller.
         */
        fun newInstanceDashboard(args: MoodleFragmentArgs) = MoodleFragment().apply {
            arguments = args.toBundle()
        }

        /** Opens the activity in the course platform's app when installed, else in a browser tab. */
        fun openLink(context: android.content.Context, url: String) {
            // FLAG_ACTIVITY_NEW_TASK lets the tab start from a context that is not an activity.
            // launchAppOrLink receives both the app-link form of the url and the plain url.
            CustomTabsIntent.Builder().buildBasicTabs(context).apply {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.launchAppOrLink(context, "moodlemobile://link=$url", url)
        }
    }
}
