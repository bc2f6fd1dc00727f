/*
 * Renders one knowledge-base search hit in a result list and reacts to taps on it. The adapter
 * must call the two-argument bind with the current query. That method sets the top margin by
 * position, highlights the query in the title, and shows a content snippet only when the body text
 * matches. It then hands icon setup and click handling to the private helpers. A tap on a
 * text-kind item opens the detail destination with the item and its subcategories, while link and
 * youtube items open their URL in a custom tab.
 */
package com.melvonor.knowledgebase.presentation.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.melvonor.core.R
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.isNotNullOrEmpty
import com.melvonor.core.extensions.setHtmlText
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.extensions.hide
import com.melvonor.core.presentation.extensions.show
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder
import com.melvonor.core.utils.SearchUtils
import com.melvonor.knowledgebase.databinding.KnowledgebaseSearchItemBinding
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem
import com.melvonor.knowledgebase.presentation.viewmodels.KnowledgebaseDetailModel
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseDetailFragmentArgs
import com.google.android.material.color.MaterialColors
import kotlin.math.roundToInt

class KnowledgebaseContentSearchViewHolder(
        itemView: View,
        val context: Context,
        val navController: NavController,
        val destination: Int,
        val webViewDetailsActionId: Int
) : SearchViewHolder<KnowledgebaseUiItem>(itemView) {

    /**
     * Created once per view holder, so every bind reuses the same views and has to reset any state
     * it changed for a previous item.
     */
    private val binding = KnowledgebaseSearchItemBinding.bind(itemView)
    private val searchUtils = SearchUtils(context)

    /**
     * Always throws: search rows need the query for highlighting, so only the overload that takes
     * a query may be used.
     */
    override fun bind(item: KnowledgebaseUiItem): Nothing {
        throw IllegalAccessError("Avoid `SearchViewHolder<KnowledgebaseUiItem.EmptySearchResultUi>.bind` call")
    }

    override fun bind(item: KnowledgebaseUiItem, query: String) {
        // Only match results are drawn; any other item type returns without touching the view.
        if (item !is KnowledgebaseUiItem.MatchSearchResultUi) return

        // Only the first row gets the larger top spacing and every other row gets the smallest.
        // Left, right and bottom margins are copied from the current params, so only the top
        // margin changes.
        if (this.bindingAdapterPosition == 0) {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                    binding.root.resources.getDimension(R.dimen.bigger_spacing).roundToInt(),
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            )
        } else {
            (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                    binding.root.resources.getDimension(R.dimen.smallest_spacing).roundToInt(),
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                    (binding.root.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            )
        }
        // With no translations the title is null, and the highlight call below also receives null.
        binding.title.text = item.translations.firstOrNull()?.title
        searchUtils.setHighLightedText(binding.title, query, item.translations.firstOrNull()?.title)

        // Content is kept only when it is non-empty and contains the query, ignoring case and
        // accents. For example, a hit whose body lacks the query leaves content null, so the
        // snippet view is hidden.
        val content = item.translations.firstOrNull()?.content
                .takeIf { it.isNotNullOrEmpty() }
                ?.takeIf { searchUtils.containsIgnoreCaseAndAccents(it, query) }
        if (content != null) {
            // The HTML is rendered first, and the snippet is then cut by subText from the view's
            // rendered text rather than from the raw HTML string.
            binding.content.setHtmlText(content)
            binding.content.text = binding.content.text?.let { searchUtils.subText(it.toString(), 40, query) }
            // Set after the text is in place, so the snippet ends up non-clickable and taps are
            // left to the row's listener.
            binding.content.isClickable = false
            binding.content.show()
            // Highlighting runs last, on the trimmed snippet that is already in the view.
            searchUtils.setHighLightedText(binding.content, query)
        } else {
            // Hidden rather than left alone, so a row recycled from a matching item does not show
            // stale content.
            binding.content.hide()
        }

        binding.image.displayImage(item.image.url.toString())
        // Both helpers run on every bind because the click listener and icon visibility persist
        // across recycled rows.
        setupSubcategories(item)
        setupItemClick(item)
    }


    private fun setupItemClick(item: KnowledgebaseUiItem.MatchSearchResultUi) {
        binding.root.setOnClickListener {
            // A null or empty kind counts as text and opens the detail screen. Any kind other than
            // text, link or youtube makes the tap do nothing.
            if (item.kind == "text" || item.kind.isNullOrEmpty()) {
                // The clicked item goes first, followed by its subcategories, if any.
                val models = item.subcategories.orEmpty().toMutableList().apply {
                    add(0, item)
                }
                // With no translations the title falls back to an empty string.
                val detailModel = KnowledgebaseDetailModel(item.translations.firstOrNull()?.title.orEmpty(), models, bindingAdapterPosition)
                navController.navigate(
                        destination,
                        KnowledgebaseDetailFragmentArgs(
                                destination,
                                detailModel,
                                webViewDetailsActionId,
                                webViewDetailsActionId
                        ).toBundle()
                )
            } else if (item.kind == "link" || item.kind == "youtube") {
                // If there are no translations, or the first one has no link, the tap does
                // nothing.
                item.translations.firstOrNull()?.link?.let { launchUrl(it, context) }
            }
        }
    }

    private fun setupSubcategories(item: KnowledgebaseUiItem.MatchSearchResultUi){
        with(binding) {
            // Both icon slots are hidden first so a recycled row never keeps the previous item's
            // icon; at most one is shown again below.
            binding.logoType.visibility = View.GONE
            chevronType.visibility = View.GONE

            // Subcategories take priority over kind, so a link item with subcategories shows only
            // the chevron.
            if (!item.subcategories.isNullOrEmpty()) {
                val drawable =
                        ContextCompat.getDrawable(chevronType.context, R.drawable.ic_keyboard_arrow_right)
                                ?.apply {
                                    // The tint is resolved from the current theme's colorOnSurface
                                    // attribute.
                                    val color = MaterialColors.getColor(binding.logoType.context, com.google.android.material.R.attr.colorOnSurface, "colorOnSurface")
                                    setTint(color)
                                }

                chevronType.setImageDrawable(drawable)
                chevronType.visibility = View.VISIBLE
            } else if (item.kind == "link") {

                val drawable = ContextCompat.getDrawable(binding.logoType.context, R.drawable.ic_link)?.apply {
                    setTint(
                            ContextCompat.getColor(
                                    binding.logoType.context,
                                    R.color.color_external_link
                            )
                    )
                }
                logoType.setImageDrawable(drawable)
                logoType.visibility = View.VISIBLE
            } else if (item.kind == "youtube") {
                val drawable = ContextCompat.getDrawable(binding.logoType.context, R.drawable.ic_youtube)?.apply {
                    setTint(
                            ContextCompat.getColor(
                                    binding.logoType.context,
                                    R.color.color_youtube
                            )
                    )
                }
                logoType.setImageDrawable(drawable)
                logoType.visibility = View.VISIBLE
            }
        }
    }

    private fun launchUrl(url: String, context: Context) {
        val builder = CustomTabsIntent.Builder().buildBasicTabs(context)
        // The new-task flag lets the launch work when the context is not an Activity, which
        // Android requires for starting activities from such contexts.
        builder.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        builder.launchUrl(context, Uri.parse(url))
    }

}
