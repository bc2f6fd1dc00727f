/*
 * Shows timeline events in a list that can be filtered by a search query. The base adapter holds
 * the items and the current query. onBindViewHolder passes each item to the two-argument
 * ViewHolder.bind, which sets the click handlers and resolves the event kind once for both the
 * icon and label helpers. It also reformats the stored date into a short local time. The date
 * parser and time formatter are created once per adapter and shared by every row.
 */
package com.melvonor.moodle.presentation.adapter

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.melvonor.core.extensions.empty
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.SearchItemStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder
import com.melvonor.moodle.R
import com.melvonor.moodle.databinding.MoodleTimelineItemBinding
import com.melvonor.moodle.presentation.models.MoodleTimelineKindUi
import com.melvonor.moodle.presentation.models.MoodleTimelineUi

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * onClick fires for a tap anywhere on the card and receives the whole item; onUrlClick fires only
 * from the link view and receives the item's non-null url.
 */
class TimelineAdapter(
    private val onClick: (MoodleTimelineUi) -> Unit,
    private val onUrlClick: (String) -> Unit
) : SearchItemStaticListAdapter<MoodleTimelineUi>(MoodleTimelineUi.DIFF_UTIL) {

    /**
     * Expects year-month-day, a 24-hour time, then a numeric zone offset such as +0200; any other
     * shape makes parse throw, and the hour text is left empty.
     */
    private val dateTimeParser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
    private val timeFormat =
        DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflateLayout(R.layout.moodle_timeline_item)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchViewHolder<MoodleTimelineUi>, position: Int) {
        if (holder is ViewHolder) {
            // Skips binding while the list is empty, so getItem is not called on an empty list.
            if (currentList.size != 0) {
                val item = getItem(position)
                holder.bind(item, queryStr)
            }
        }
    }

    /**
     * Inner so each row can reach the adapter's click callbacks and its shared date parser and
     * formatter.
     */
    inner class ViewHolder(itemView: View) : SearchViewHolder<MoodleTimelineUi>(itemView) {

        private val binding = MoodleTimelineItemBinding.bind(itemView)

        override fun bind(item: MoodleTimelineUi) {
            // Rows must be bound together with the query; onBindViewHolder only uses the
            // two-argument overload, and calling this one throws.
            throw IllegalAccessError("Avoid `TimelineAdapter.ViewHolder.bind` call")
        }

        override fun bind(item: MoodleTimelineUi, query: String) {
            binding.moodleTimelineItemCard.setOnClickListener { onClick.invoke(item) }

            binding.moodleTimelineItemTitle.text = item.title
            binding.moodleTimelineItemUrl.apply {
                // A null url hides the link view and sets no listener; a non-null url shows it and
                // sends taps to onUrlClick with that url.
                isVisible = item.url?.let { url ->
                    setOnClickListener { onUrlClick.invoke(url) }
                    true
                } ?: false
            }

            // Resolved once so the icon and label always agree; a kind that fromValue maps to null
            // hides both.
            val kind = MoodleTimelineKindUi.fromValue(item.kind)

            setKindIconByType(kind)
            setKindTextByType(kind)

            binding.moodleTimelineItemHourOfDayText.text = try {
                // Parses the full timestamp, then shows only its time of day in the locale's short
                // style; a null date is turned into an empty string, which fails to parse and
                // lands in the catch.
                dateTimeParser.parse(item.date.orEmpty())?.let { timeFormat.format(it) } ?: ""
            } catch (e: ParseException) {
                e.printStackTrace()
                String.empty
            }

            // Always uses the moodle_related_course template, filled with the course title or,
            // when the item has no course, the moodle_no_related text.
            binding.moodleTimelineItemCourseTitle.text =
                binding.moodleTimelineItemCourseTitle.context?.getString(R.string.moodle_related_course,
                    item.course?.title ?: binding.moodleTimelineItemCourseTitle.context?.getString(R.string.moodle_no_related)
                )
        }

        private fun setKindIconByType(kind: MoodleTimelineKindUi?) {
            binding.moodleTimelineItemKindIcon.apply {
                // Visibility is reset on every bind because a recycled row may have been hidden by
                // an earlier item of unknown kind.
                isVisible = true

                when (kind) {
                    MoodleTimelineKindUi.ASSIGN -> setImageResource(com.melvonor.core.R.drawable.ic_assignment)
                    MoodleTimelineKindUi.CHAT -> setImageResource(com.melvonor.core.R.drawable.ic_chat)
                    MoodleTimelineKindUi.CHOICE -> setImageResource(com.melvonor.core.R.drawable.ic_ballot)
                    MoodleTimelineKindUi.DATA -> setImageResource(com.melvonor.core.R.drawable.ic_storage)
                    MoodleTimelineKindUi.FEEDBACK -> setImageResource(com.melvonor.core.R.drawable.ic_feedback)
                    MoodleTimelineKindUi.FORUM -> setImageResource(com.melvonor.core.R.drawable.ic_forum)
                    MoodleTimelineKindUi.LESSON -> setImageResource(com.melvonor.core.R.drawable.ic_import_contacts)
                    // QUIZ reuses the ballot icon of CHOICE, so only the label tells the two
                    // apart.
                    MoodleTimelineKindUi.QUIZ -> setImageResource(com.melvonor.core.R.drawable.ic_ballot)
                    MoodleTimelineKindUi.WORKSHOP -> setImageResource(com.melvonor.core.R.drawable.ic_people)
                    else -> isVisible = false
                }
            }
        }

        private fun setKindTextByType(kind: MoodleTimelineKindUi?) {
            binding.moodleTimelineItemKindText.apply {
                // Same reset as the icon: the label is made visible first, and the else branch
                // hides it for a null or unmapped kind.
                isVisible = true

                when (kind) {
                    MoodleTimelineKindUi.ASSIGN -> text = context.getString(R.string.moodle_event_kind_assignment)
                    MoodleTimelineKindUi.CHAT -> text = context.getString(R.string.moodle_event_kind_chat)
                    MoodleTimelineKindUi.CHOICE -> text = context.getString(R.string.moodle_event_kind_choice)
                    MoodleTimelineKindUi.DATA -> text = context.getString(R.string.moodle_event_kind_data)
                    MoodleTimelineKindUi.FEEDBACK -> text = context.getString(R.string.moodle_event_kind_feedback)
                    MoodleTimelineKindUi.FORUM -> text = context.getString(R.string.moodle_event_kind_forum)
                    MoodleTimelineKindUi.LESSON -> text = context.getString(R.string.moodle_event_kind_lesson)
                    MoodleTimelineKindUi.QUIZ -> text = context.getString(R.string.moodle_event_kind_quiz)
                    MoodleTimelineKindUi.WORKSHOP -> text = context.getString(R.string.moodle_event_kind_workshop)
                    else -> isVisible = false
                }
            }
        }

    }
}
