/*
 * Renders one timeline item that MoodleFragment passed as JSON. onCreateView decodes the item and
 * fills the header, the date, the course card and the open button directly from it. For an
 * assignment that has an item id, it also requests the assignment from the shared MoodleViewModel,
 * and displayAssignment shows the result. Every server date goes through parse with
 * MoodleFragment.DATE_PATTERN, and an unreadable date is either hidden or shown as no deadline.
 * Course and activity links open through MoodleFragment.openLink.
 */
package com.melvonor.moodle.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.melvonor.core.extensions.setTextOrGone
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.moodle.R
import com.melvonor.moodle.databinding.MoodleTimelineDetailsLayoutBinding
import com.melvonor.moodle.presentation.models.MoodleCourseAssignmentResponseUi
import com.melvonor.moodle.presentation.models.MoodleTimelineKindUi
import com.melvonor.moodle.presentation.models.MoodleTimelineUi
import com.melvonor.moodle.presentation.viewmodels.MoodleViewModel
import com.melvonor.moodle.presentation.viewmodels.factories.MoodleViewModelFactory
import com.melvonor.moodle.utils.navargs.MoodleFragmentArgs
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * An activity of the timeline: its kind, title, date and time, its course, its link, and for an assignment its
 * status and due date (loaded from the server).
 */
class MoodleTimelineDetailsFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws.
     */
    private var _binding: MoodleTimelineDetailsLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * Always read through the nav controller, so this fragment must be shown inside a navigation
     * host.
     */
    private val args: MoodleFragmentArgs by lazy { MoodleFragmentArgs.fromNavController(findNavController()) }

    /**
     * Throws if TIMELINE_ITEM is missing or its JSON does not decode. It is first read in
     * onCreateView.
     */
    private val item: MoodleTimelineUi by lazy {
        JsonHelper.moshi.adapter(MoodleTimelineUi::class.java).fromJson(requireArguments().getString(TIMELINE_ITEM)!!)!!
    }

    /**
     * The same activity-scoped instance the list screen uses, so these factory arguments only
     * matter if no view model exists yet.
     */
    private val viewModel: MoodleViewModel by activityViewModels {
        val loginRefresh = RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
        MoodleViewModelFactory(requireContext(), args.remoteConfigObject, loginRefresh, args.maxSelection)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        _binding = MoodleTimelineDetailsLayoutBinding.inflate(inflater, container, false)
        // A null kind hides the type label and the icon, and it selects the generic button text
        // below.
        val kind = MoodleTimelineKindUi.fromValue(item.kind)
        with(binding) {
            // args.imageUri, when present, is preferred over args.image.
            campusImageView.displayImage(args.imageUri?.toUri() ?: args.image)
            titleTextView.text = item.title
            // getValue throws for any kind missing from kindLabels, so every non-null kind must
            // have an entry there.
            textViewType.setTextOrGone(kind?.let { getString(kindLabels.getValue(it)) })
            iconType.isVisible = kind != null
            val date = parse(item.date)
            // With no readable date, the date line shows moodle_no_deadline and the start-time
            // line below is hidden.
            textViewMoodleDate.text = date?.let { DateFormat.getDateInstance(DateFormat.FULL).format(it) } ?: getString(R.string.moodle_no_deadline)
            textViewMoodleStartTime.setTextOrGone(date?.let { DateFormat.getTimeInstance(DateFormat.SHORT).format(it) })

            // The whole course card is hidden when the item has no course.
            moodleTimelineDetailCourseCardView.isVisible = item.course != null
            item.course?.let { course ->
                moodleTimelineDetailCourseTitle.text = course.title
                moodleTimelineDetailCourseCategoryText.setTextOrGone(course.category)
                moodleTimelineDetailCourseContent.setTextOrGone(course.content)
                // The course start uses the same day format as the list headers and is hidden when
                // missing or unreadable.
                moodleTimelineDetailCourseStartText.setTextOrGone(parse(course.start)?.let {
                    SimpleDateFormat(getString(R.string.moodle_course_date_format), Locale.getDefault()).format(it)
                })
                // The end icon and the click listener both depend on course.url, so a card without
                // a url shows no icon and does nothing on tap.
                moodleTimelineDetailCourseEndIcon.isVisible = course.url != null
                course.url?.let { url -> moodleTimelineDetailCourseCardView.setOnClickListener { MoodleFragment.openLink(requireContext(), url) } }
            }

            openAssignmentCardView.isVisible = item.url != null
            // The button label is chosen even when the card is hidden, because it depends only on
            // kind.
            openAssignmentText.setText(if (kind == MoodleTimelineKindUi.ASSIGN) R.string.moodle_course_assignment_button else R.string.moodle_course_button)
            item.url?.let { url -> openAssignmentCardView.setOnClickListener { MoodleFragment.openLink(requireContext(), url) } }

            // The assignment card is visible under the same condition that triggers the request
            // below. Its content and its error text start hidden until a result or a failure
            // arrives.
            moodleTimelineDetailCourseAssignmentCard.isVisible = kind == MoodleTimelineKindUi.ASSIGN && item.itemId != null
            moodleTimelineDetailCourseAssignmentCardContent.isVisible = false
            moodleTimelineDetailContentCourseAssignmentErrorMsg.isVisible = false
        }
        // The observers are tied to viewLifecycleOwner, and getCourseAssignment disposes any
        // earlier request before starting this one.
        if (kind == MoodleTimelineKindUi.ASSIGN) item.itemId?.let { itemId ->
            viewModel.onCourseAssignment.observe(viewLifecycleOwner) { displayAssignment(it) }
            // A failure shows only the error text; the content stays hidden.
            viewModel.onCourseAssignmentFail.observeError(requireActivity(), viewLifecycleOwner) {
                binding.moodleTimelineDetailContentCourseAssignmentErrorMsg.isVisible = true
            }
            viewModel.getCourseAssignment(itemId)
        }
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * A result whose response is null is treated like a failure: the error text is shown in place
     * of the content.
     */
    private fun displayAssignment(assignment: MoodleCourseAssignmentResponseUi) = with(binding) {
        val response = assignment.response
        moodleTimelineDetailContentCourseAssignmentErrorMsg.isVisible = response == null
        moodleTimelineDetailCourseAssignmentCardContent.isVisible = response != null
        response ?: return@with
        moodleTimelineDetailCourseAssignmentTitle.text = response.title
        moodleTimelineDetailCourseAssignmentContent.setTextOrGone(response.content)
        // The due date is shown as a full date with a short time; a missing or unreadable due date
        // shows moodle_no_deadline.
        moodleTimelineDetailCourseAssignmentDueOnText.text = parse(response.dueOn)
            ?.let { DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT).format(it) }
            ?: getString(R.string.moodle_no_deadline)
        // A null status or a null flag reads as not graded or not submitted.
        moodleTimelineDetailCourseAssignmentStatusGraded.setText(
            if (response.status?.graded == true) R.string.moodle_assignment_graded else R.string.moodle_assignment_not_graded
        )
        moodleTimelineDetailCourseAssignmentStatusSubmitted.setText(
            if (response.status?.submitted == true) R.string.moodle_assignment_submitted else R.string.moodle_assignment_not_submitted
        )
    }

    /**
     * Returns null for a null or unparsable date. Parsing uses Locale.US, so the device language
     * does not affect it.
     */
    private fun parse(date: String?) = try {
        date?.let { SimpleDateFormat(MoodleFragment.DATE_PATTERN, Locale.US).parse(it) }
    } catch (e: ParseException) {
        null
    }

    companion object {
        /**
         * The argument key that MoodleFragment.openDetails writes.
         */
        const val TIMELINE_ITEM = "MOODLE_TIMELINE_ITEM"

        private val kindLabels = mapOf(
            MoodleTimelineKindUi.ASSIGN to R.string.moodle_event_kind_assignment,
            MoodleTimelineKindUi.CHAT to R.string.moodle_event_kind_chat,
            MoodleTimelineKindUi.CHOICE to R.string.moodle_event_kind_choice,
            MoodleTimelineKindUi.DATA to R.string.moodle_event_kind_data,
            MoodleTimelineKindUi.FEEDBACK to R.string.moodle_event_kind_feedback,
            MoodleTimelineKindUi.FORUM to R.string.moodle_event_kind_forum,
            MoodleTimelineKindUi.LESSON to R.string.moodle_event_kind_lesson,
            MoodleTimelineKindUi.QUIZ to R.string.moodle_event_kind_quiz,
            MoodleTimelineKindUi.WORKSHOP to R.string.moodle_event_kind_workshop,
        )
    }
}
