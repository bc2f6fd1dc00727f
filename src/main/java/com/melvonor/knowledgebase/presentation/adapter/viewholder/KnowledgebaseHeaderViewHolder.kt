/*
 * Binds a knowledgebase header row: its image, and its title and content rendered as HTML. Only
 * base items are drawn. The top margin depends on whether the list is shown with a search bar:
 * bigger spacing when withSearch is true, normal spacing otherwise. The left, right and bottom
 * margins stay as they are.
 */
package com.melvonor.knowledgebase.presentation.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import com.melvonor.core.R
import com.melvonor.core.extensions.setHtmlText
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.knowledgebase.databinding.KnowledgebaseHeaderItemBinding
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem
import kotlin.math.roundToInt

internal class KnowledgebaseHeaderViewHolder(itemView: View, val withSearch: Boolean) : BaseViewHolder<KnowledgebaseUiItem>(itemView) {

    val binding = KnowledgebaseHeaderItemBinding.bind(itemView)

    override fun bind(item: KnowledgebaseUiItem) {
        // Other item types return early and leave the view as it was, so a recycled holder keeps
        // whatever it showed before.
        if (item !is KnowledgebaseUiItem.BaseUi) return

        // Only the top margin changes. The other three margins are read back from the current
        // layout params, so values set in the layout XML are kept. The dimension is rounded to
        // whole pixels.
        if (withSearch)
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                binding.root.resources.getDimension(R.dimen.bigger_spacing).roundToInt(),
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            ) else
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                binding.root.resources.getDimension(R.dimen.normal_spacing).roundToInt(),
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            )

        // The image URL is turned into a string before loading, so the image value must have a
        // non-null url.
        binding.image.displayImage(item.image.url.toString())

        // The first translation is always the one used. An item with an empty translations list
        // throws here.
        binding.title.setHtmlText(item.translations[0].title)

        // Missing content is shown as empty text, so the content view is cleared rather than
        // keeping the old text.
        binding.content.setHtmlText(item.translations[0].content ?: "")
    }

    companion object {
        private val TAG = KnowledgebaseHeaderViewHolder::class.java.simpleName
    }
}
