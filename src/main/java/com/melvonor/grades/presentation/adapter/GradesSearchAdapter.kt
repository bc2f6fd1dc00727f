/*
 * Renders grade search results, highlighting the query inside each title and showing a grade's
 * mark, coefficient, credits and child count. The kind of holder is picked only from whether the
 * current list is empty: a grade row when there are results, a "no data" placeholder when there
 * are none. Rows are filled through the two-argument bind with the adapter's query string, because
 * the one-argument bind throws on both holders. Tapping a row that has children passes its
 * breadcrumb and the item to the listener.
 */
package com.melvonor.grades.presentation.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.extensions.displayIfText
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.SearchItemStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder
import com.melvonor.core.utils.SearchUtils
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import com.melvonor.grades.R
import com.melvonor.grades.databinding.GradesEmptyItemBinding
import com.melvonor.grades.databinding.GradesItemBinding
import com.melvonor.grades.presentation.models.GradesSearchUi

class GradesSearchAdapter(
    context: Context,
    private val listener: GradesListener,
    private val enableCreditsObtains: Boolean = false
) : SearchItemStaticListAdapter<GradesSearchUi>(GradesSearchUi.DIFF_UTIL) {

    /**
     * Built from the adapter's context and shared by every row to highlight the query inside
     * titles.
     */
    private val searchUtils = SearchUtils(context)

    companion object {
        private const val TAG = "GradesSearchAdapter"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchViewHolder<GradesSearchUi> {
        // viewType and position are ignored, so while the list has any items every created holder
        // is a grade row.
        return if (currentList.size != 0) {
            ViewHolder(
                parent.inflateLayout(R.layout.grades_item)
            )
        } else {
            EmptyViewHolder(
                parent.inflateLayout(R.layout.grades_empty_item)
            )
        }.also {
            // Holders never go back to the recycled pool, so a placeholder inflated while the list
            // was empty is not reused for grade rows once results arrive.
            it.setIsRecyclable(false)
        }
    }

    override fun onBindViewHolder(
        holder: SearchViewHolder<GradesSearchUi>,
        position: Int
    ) {
        when (holder) {
            is ViewHolder -> {
                // Guards getItem against an empty list, where any position would be out of range.
                if (currentList.size != 0) {
                    holder.bind(getItem(position), queryStr)
                }
            }

            is EmptyViewHolder -> holder.bindEmpty(queryStr)
        }
    }

    inner class ViewHolder(itemView: View) : SearchViewHolder<GradesSearchUi>(itemView) {

        private val binding = GradesItemBinding.bind(itemView)

        override fun bind(item: GradesSearchUi) {
            throw IllegalAccessError("Avoid `GradesSearchAdapter.ViewHolder.bind` call")
        }

        override fun bind(item: GradesSearchUi, query: String) = with(binding) {
            title.text = item.title
            // The plain title set just above stays when the query or the title is blank.
            if (query.isNotNullOrBlank() && item.title.isNotNullOrBlank()) {
                searchUtils.setHighLightedText(title, query, item.title)
            }
            mark.displayIfText(item.mark)
            // A count of zero or less hides the label; a count of 3 picks the plural form for 3
            // and formats 3 into it.
            if (item.containXElement <= 0) {
                containElement.isVisible = false
            } else {
                containElement.text = containElement.resources.getQuantityString(
                    R.plurals.grades_contains_label,
                    item.containXElement,
                    item.containXElement
                )
                containElement.isVisible = true
            }
            // Rows with children show the folder icon, and rows without them show the file icon.
            val hasChilds = item.containXElement > 0
            setupCoefficient(item)
            setupCredit(item)
            card.setOnClickListener {
                Log.d(TAG, "bind:info ${item.breadcrumbGradesInfo}")
                // Leaf rows ignore taps. Navigation also needs a non-null breadcrumb.
                if (item.containXElement > 0) { // only if user can navigate more levels (children)
                    item.breadcrumbGradesInfo?.let { info ->
                        listener.onCardClickSearch(info, item)
                    }
                }
            }
            folderIcon.isVisible = hasChilds
            fileIcon.isVisible = hasChilds.not()
        }

        private fun setupCoefficient(item: GradesSearchUi) = with(binding) {
            when (item.coefficient) {
                null -> coef.isVisible = false
                else -> {
                    // A coefficient of zero or less is hidden just like null; a value of 2 is
                    // formatted into the coefficient label.
                    if (item.coefficient > 0) {
                        coef.text = coef.resources.getString(
                            R.string.grades_coefficient_label,
                            item.coefficient
                        )
                        coef.isVisible = true
                    } else {
                        coef.isVisible = false
                    }
                }
            }
        }

        private fun setupCredit(item: GradesSearchUi) = with(binding) {
            // Zero and null are treated alike. For example, credits 2.0 with max 6.0 gives
            // "2.0/6.0", credits 2.0 with no max gives "2.0", and no credits with max 6.0 falls to
            // the else branch and gives null.
            val creditText: String? = when {
                (item.credits == 0F || item.credits == null) &&
                    (item.creditsMax == 0F || item.creditsMax == null) -> null

                item.credits != 0F && item.credits != null &&
                    item.creditsMax != 0F && item.creditsMax != null ->
                    "${item.credits}/${item.creditsMax}"

                item.credits != 0F && item.credits != null &&
                    (item.creditsMax == 0F || item.creditsMax == null) ->
                    item.credits.toString()

                else -> null
            }
            numberCredit.also {
                // A null text hides the credits view; any other text is wrapped in the credits
                // label.
                if (!creditText.isNullOrEmpty()) {
                    it.text = it.resources.getString(
                        R.string.grades_credits_label,
                        creditText
                    )
                    it.isVisible = true
                } else {
                    it.isVisible = false
                }
            }
            // The obtained flag shows only when the adapter was built with enableCreditsObtains.
            // Null hides it, true shows the yes label and false shows the no label.
            if (enableCreditsObtains) {
                creditObtained.run {
                    when (item.creditsObtained) {
                        null -> {
                            isVisible = false
                        }

                        else -> {
                            isVisible = true
                            text = when (item.creditsObtained) {
                                true -> resources.getString(R.string.grades_credits_obtained_yes_label)
                                else -> resources.getString(R.string.grades_credits_obtained_no_label)
                            }
                        }
                    }
                }
            } else {
                creditObtained.isVisible = false
            }
        }
    }

    /**
     * Placeholder row created when the list is empty; it reports that the search found nothing.
     */
    inner class EmptyViewHolder(itemView: View) : SearchViewHolder<GradesSearchUi>(itemView) {

        private val binding = GradesEmptyItemBinding.bind(itemView)

        override fun bind(item: GradesSearchUi) {
            throw IllegalAccessError("Avoid `GradesSearchAdapter.EmptyViewHolder.bind` call")
        }

        override fun bind(item: GradesSearchUi, query: String) {
            bindEmpty(query)
        }

        fun bindEmpty(query: String) = with(binding) {
            // 8dp margins on all sides are set only when this holder sits at adapter position 0;
            // at any other position it keeps its layout's margins.
            if (bindingAdapterPosition == 0) {
                (root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    Dp(8F).roundToPx(),
                    Dp(8F).roundToPx(),
                    Dp(8F).roundToPx(),
                    Dp(8F).roundToPx()
                )
            }
            // The text is always the fixed no-data label, whatever the query is.
            binding.title.text = binding.title.context
                .getString(R.string.grades_search_no_data_label)
        }
    }
}
