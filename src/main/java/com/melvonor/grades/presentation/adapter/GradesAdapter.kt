/*
 * Displays one level of the grades tree as cards while keeping the whole tree in `fullData` for
 * navigation. The fragment stores the tree and then submits a level. `setDataFromItemId` searches
 * the tree depth-first by id and shows the found node's children. Each card shows its mark,
 * comment, child count, coefficient and credits only when they hold values. A tap reaches the
 * listener only for folders.
 */
package com.melvonor.grades.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.melvonor.core.presentation.extensions.displayIfText
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.grades.R
import com.melvonor.grades.databinding.GradesItemBinding
import com.melvonor.grades.presentation.models.GradesUi
import com.melvonor.lib.breadcrumbview.BreadcrumbView

/**
 * Adapter for the RecyclerView of the main grades screen: one level of the tree at a time.
 */
class GradesAdapter(
    private val listener: GradesListener,
    private val enableCreditsObtains: Boolean = false
) : BaseStaticListAdapter.SimpleItemStaticAdapter<GradesUi>(GradesUi.DIFF_UTIL) {

    /**
     * Whole tree, while submitList shows one level.
     */
    private var fullData: List<GradesUi> = emptyList()

    fun setFullData(data: List<GradesUi>) {
        // Storing the tree does not change what is shown; a `submitList` call is still needed.
        fullData = data
    }

    /**
     * Shows the children of the item with this id, or the roots for the breadcrumb's home item.
     */
    fun setDataFromItemId(id: String) {
        (if (id == BreadcrumbView.HOME_ITEM_ID) fullData else searchItemById(fullData, id)?.children)?.also { submitList(it) }
    }

    private fun searchItemById(list: List<GradesUi>, id: String): GradesUi? =
        list.firstNotNullOfOrNull { if (it.id == id) it else it.children?.let { children -> searchItemById(children, id) } }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateLayout(R.layout.grades_item))

    inner class ViewHolder(itemView: View) : BaseViewHolder<GradesUi>(itemView) {

        private val binding = GradesItemBinding.bind(itemView)

        override fun bind(item: GradesUi) = with(binding) {
            title.text = item.title
            mark.displayIfText(item.mark)
            description.displayIfText(item.comment)
            // A count of zero or less hides the label and skips the plural lookup.
            containElement.isVisible = item.containXElement > 0
            if (item.containXElement > 0) {
                containElement.text = containElement.resources.getQuantityString(
                    R.plurals.grades_contains_label, item.containXElement, item.containXElement
                )
            }
            // A null, zero or negative coefficient hides the label.
            coef.isVisible = item.coefficient != null && item.coefficient > 0
            if (coef.isVisible) coef.text = coef.resources.getString(R.string.grades_coefficient_label, item.coefficient.toString())
            // With credits 3 and maximum 6 the text is "3.0/6.0"; with no or zero maximum it is
            // "3.0"; with no or zero credits the label is hidden.
            val creditText = when {
                item.credits == null || item.credits == 0F -> null
                item.creditsMax == null || item.creditsMax == 0F -> item.credits.toString()
                else -> "${item.credits}/${item.creditsMax}"
            }
            numberCredit.isVisible = creditText != null
            if (creditText != null) numberCredit.text = numberCredit.resources.getString(R.string.grades_credits_label, creditText)
            // Shown only when the feature is enabled and the value is known; the text is set
            // either way, and both false and null give the "no" label.
            creditObtained.isVisible = enableCreditsObtains && item.creditsObtained != null
            creditObtained.text = creditObtained.resources.getString(
                if (item.creditsObtained == true) R.string.grades_credits_obtained_yes_label else R.string.grades_credits_obtained_no_label
            )
            folderIcon.isVisible = item.isFolder()
            fileIcon.isVisible = !item.isFolder()
            // Cards that are not folders keep a click listener that does nothing.
            card.setOnClickListener { if (item.isFolder()) listener.onCardClick(item) }
        }
    }
}
