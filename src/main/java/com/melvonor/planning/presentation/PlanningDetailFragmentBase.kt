/*
 * Fills a scrollable detail screen for one planning entry taken from the navigation arguments.
 * onCreateView inflates the layout and calls displayPlanningResult. That method writes the image,
 * the date and time labels, the summary and the description, then hands the teachers, locations,
 * time-zone notice and links to helper methods. Each helper inflates one row binding per item and
 * appends it to a container in the main layout, hiding the section when there is nothing to show.
 * Bindings live in nullable fields read through non-null getters, so they are only usable between
 * onCreateView and onDestroyView.
 */
package com.melvonor.planning.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.melvonor.core.extensions.empty
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.isNotNullOrEmpty
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.extensions.goToWebsite
import com.melvonor.core.utils.CopyUtils
import com.melvonor.core.utils.DateUtils
import com.melvonor.planning.R
import com.melvonor.planning.databinding.PlanningContentItemBinding
import com.melvonor.planning.databinding.PlanningDetailLayoutBinding
import com.melvonor.planning.presentation.models.LocationUi
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentArgs
import com.melvonor.planning.utils.statistic.PlanningClickLmsStatSender
import com.melvonor.planning.utils.statistic.PlanningClickVisioCopyStatSender
import com.melvonor.planning.utils.statistic.PlanningClickVisioStatSender
import java.text.DateFormat
import java.util.TimeZone

/**
 * Open so that subclasses can override redirectToMelvonor and make location rows interactive. By
 * default the rows do nothing.
 */
open class PlanningDetailFragmentBase : Fragment() {
    private var _binding: PlanningDetailLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Reassigned for every inflated row, so it only refers to the most recently added row.
     */
    private var _listBinding: PlanningContentItemBinding? = null
    private val listBinding get() = _listBinding!!

    /**
     * Set to a freshly inflated row for each teacher and location, in step with _listBinding.
     */
    private var _listTitleBinding: PlanningContentItemBinding? = null
    private val listTitleBinding get() = _listTitleBinding!!

    /**
     * Lazy, so the bundle is parsed on first access, which happens in onCreateView; arguments must
     * be set by then.
     */
    val args: PlanningDetailFragmentArgs by lazy {
        PlanningDetailFragmentArgs.fromBundle(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): NestedScrollView {
        // Inflated without a parent; the returned root is attached by the caller.
        _binding = PlanningDetailLayoutBinding.inflate(layoutInflater)
        // Content is filled in before the root is returned, so the view is complete when first
        // attached.
        displayPlanningResult(args.planningUi)
        return binding.root
    }

    override fun onDestroyView() {
        _listTitleBinding = null
        _listBinding = null
        // All bindings are cleared before super so the fragment keeps no references to destroyed
        // views.
        _binding = null
        super.onDestroyView()
    }

    private fun displayPlanningResult(item: PlanningUi) {
        // A non-blank imageUri is parsed into a Uri and preferred; when it is null or blank,
        // args.image is shown instead.
        binding.image.displayImage(args.imageUri?.takeIf { it.isNotNullOrBlank() }?.let { Uri.parse(it) } ?: args.image)
        binding.includePlanningDetailTitle.textViewPlanningDate.text = DateUtils.convertDateTimestampToMmmDLocale(item.dtstart)
        // For multi-day events dayNumber picks the label: with dayDuration 3, day 1 shows the
        // start label and start time, day 3 shows the end label and end time, and day 2 shows the
        // all-day label with the end time hidden.
        if (item.dayDuration > 1) {
            when (item.dayNumber) {
                1 -> {
                    binding.includePlanningDetailTitle.textViewPlanningStartTime.text =
                        getString(R.string.planning_start_label, String.empty)
                    binding.includePlanningDetailTitle.textViewPlanningEndTime.text = DateUtils.convertToTimeFormat(item.dtstart)
                }
                // The branch value is the event's own length, so it matches the last day; since
                // dayDuration is above 1 here it never overlaps the first branch.
                item.dayDuration -> {
                    binding.includePlanningDetailTitle.textViewPlanningStartTime.text =
                        getString(R.string.planning_end_label, String.empty)
                    binding.includePlanningDetailTitle.textViewPlanningEndTime.text = DateUtils.convertToTimeFormat(item.dtend)
                }
                else -> {
                    binding.includePlanningDetailTitle.textViewPlanningStartTime.text =
                        getString(R.string.planning_all_day_label)
                    binding.includePlanningDetailTitle.textViewPlanningEndTime.visibility = View.GONE
                }
            }
        } else {
            binding.includePlanningDetailTitle.textViewPlanningStartTime.text =
                DateUtils.convertDateTimestampToShortTime(item.dtstart)
            binding.includePlanningDetailTitle.textViewPlanningEndTime.apply {
                // The end time is set visible explicitly because the all-day branch hides the same
                // view.
                visibility = View.VISIBLE
                text = DateUtils.convertDateTimestampToShortTime(item.dtend)
            }
        }
        binding.includePlanningDetailTitle.textViewPlanningDetailTitle.text = item.summary

        // A description that is empty or only whitespace hides the whole description section.
        if (item.description.isBlank()) {
            binding.includePlanningDetailDetail.root.visibility = View.GONE
        } else {
            binding.includePlanningDetailDetail.textViewPlanningDetailText.text = item.description
        }

        displayTeachers(item)
        displayLocation(item)

        // The notice appears only for a non-empty event time zone for which DateUtils.isInTimeZone
        // returns false.
        if (item.timezone.isNotNullOrEmpty() && !DateUtils.isInTimeZone(item.timezone)) {
            binding.includePlanningDetailTimezone.root.visibility = View.VISIBLE
            val startdate = DateUtils.parseDateFromTimestamp(item.dtstart, item.timezone)
            // Long date with medium time, formatted in the event's own zone below, so the notice
            // shows the start as clock time at the event.
            val format = DateFormat.getDateTimeInstance(
                DateFormat.LONG,
                DateFormat.MEDIUM
            )
            format.timeZone = TimeZone.getTimeZone(item.timezone)
            binding.includePlanningDetailTimezone.textViewPlanningDetailTimezoneText.text = getString(
                R.string.planning_timezone_warning_label,
                format.format(startdate.time)
            )
        } else {
            binding.includePlanningDetailTimezone.root.visibility = View.GONE
        }

        displayLinks(item)
    }

    private fun displayLinks(item: PlanningUi) {
        // A null links object, a null list or an empty list leaves the section at its layout's
        // default visibility.
        item.links?.lms?.let {
            if (it.isNotEmpty()) {
                binding.includePlanningDetailLms.root.visibility = View.VISIBLE
                it.onEach { lms ->
                    _listBinding = PlanningContentItemBinding.inflate(layoutInflater)
                    listBinding.textViewPlanningContentText.text = getString(R.string.planning_lms_label)
                    listBinding.root.setOnClickListener {
                        // The click statistic is sent before the browser is opened.
                        PlanningClickLmsStatSender().send()
                        requireActivity().goToWebsite(lms.url)
                    }
                    binding.includePlanningDetailLms.textViewPlanningDetailLmsList.addView(
                        listBinding.root
                    )
                }
            }
        }
        item.links?.videconferences?.let { it ->
            if (it.isNotEmpty()) {
                binding.includePlanningDetailVisio.root.visibility = View.VISIBLE
                it.onEach { visio ->
                    _listBinding = PlanningContentItemBinding.inflate(layoutInflater)
                    listBinding.textViewPlanningContentText.text = getString(R.string.planning_visio_label)
                    listBinding.root.setOnClickListener {
                        PlanningClickVisioStatSender().send()
                        requireActivity().goToWebsite(if (visio.url.startsWith("http://") || visio.url.startsWith("https://")) visio.url else "http://${visio.url}")
                    }
                    // Long press copies the URL as stored, without any added prefix; returning
                    // true consumes the press so the click handler does not also fire.
                    listBinding.root.setOnLongClickListener {
                        PlanningClickVisioCopyStatSender().send()
                        CopyUtils(requireContext()).copyToClipBoardAndShowToast("Visio", visio.url)
                        true
                    }
                    binding.includePlanningDetailVisio.textViewPlanningDetailVisioList.addView(
                        listBinding.root
                    )
                }
            }
        }
    }

    private fun displayLocation(item: PlanningUi) {
        // Keeps locations with a non-blank uid or label; if the filtered result is not a
        // MutableList, the cast yields null and an empty list is used, hiding the section.
        val locations = item.locations.filter { it.uid.isNotNullOrBlank() || it.label.isNotNullOrBlank() }
            as? MutableList<LocationUi> ?: mutableListOf()
        if (locations.isNotEmpty()) {
            locations.onEach {
                _listBinding = PlanningContentItemBinding.inflate(layoutInflater)
                listBinding.textViewPlanningContentText.text = it.label
                // Each row and its chevron go to the hook before the row is added, so a subclass
                // can attach click behaviour or hide the chevron.
                redirectToMelvonor(it, listBinding.root, listBinding.chevron, args)
                binding.includePlanningDetailLocations.listLocations.addView(listBinding.root)

                _listTitleBinding = PlanningContentItemBinding.inflate(layoutInflater)
                listTitleBinding.textViewPlanningContentText.text = it.label
                listTitleBinding.chevron.visibility = View.GONE
            }
        } else {
            binding.includePlanningDetailLocations.root.visibility = View.GONE
        }
    }

    /**
     * Called once per displayed location row during onCreateView; the base version leaves rows
     * inert.
     */
    open fun redirectToMelvonor(
        data: LocationUi,
        view: View,
        chevron: AppCompatImageView,
        args: PlanningDetailFragmentArgs
    ) {
        // Do nothing by default
    }

    private fun displayTeachers(item: PlanningUi) {
        // Only a MutableList is used; any other type falls back to an empty list and hides the
        // teachers section.
        val teachers = item.teachers as? MutableList<String> ?: mutableListOf()
        if (teachers.isNotEmpty()) {
            teachers.onEach {
                _listBinding = PlanningContentItemBinding.inflate(layoutInflater)
                listBinding.textViewPlanningContentText.text = it
                // Teacher rows have no action, so their chevron is hidden.
                listBinding.chevron.visibility = View.GONE
                binding.includePlanningDetailTeachers.linearLayoutDetailTeacherList.addView(listBinding.root)

                _listTitleBinding = PlanningContentItemBinding.inflate(layoutInflater)
                listTitleBinding.textViewPlanningContentText.text = it
                listTitleBinding.chevron.visibility = View.GONE
            }
        } else {
            binding.includePlanningDetailTeachers.root.visibility = View.GONE
        }
    }

    companion object {
        private const val TAG = "PlanningDetailFragment"
    }
}
