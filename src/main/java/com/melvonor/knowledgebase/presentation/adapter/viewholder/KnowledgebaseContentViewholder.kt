/*
 * Binds a knowledge-base list row to a base item: an image with a placeholder, the first
 * translation's title, and an icon chosen by subcategories or kind. Taps go through the navigation
 * controller of the activity's nav host. Text-kind items record a detail click statistic and open
 * the detail destination with the item followed by its subcategories. Link and youtube items
 * record their own statistic and open the link in the in-app web view destination.
 */
package com.melvonor.knowledgebase.presentation.adapter.viewholder

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.melvonor.core.R
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.knowledgebase.databinding.KnowledgebaseContentItemBinding
import com.melvonor.knowledgebase.presentation.models.KnowledgebaseUiItem
import com.melvonor.knowledgebase.presentation.viewmodels.KnowledgebaseDetailModel
import com.melvonor.knowledgebase.utils.navargs.KnowledgebaseDetailFragmentArgs
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseDetailClickStatSender
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseDetailLinkClickStatSender
import com.melvonor.knowledgebase.utils.statistic.KnowledgeBaseDetailYoutubeClickStatSender
import com.melvonor.lib.webview.WebViewFragment
import com.google.android.material.color.MaterialColors

class KnowledgebaseContentViewholder(
        itemView: View,
        private val activity: FragmentActivity,
        private val destination: Int,
        private val webViewActionId: Int,
        private val webViewDetailsActionId: Int
) : BaseViewHolder<KnowledgebaseUiItem>(itemView) {

    override fun bind(item: KnowledgebaseUiItem) {
        // Only base items are drawn; any other UI item returns and leaves the recycled row
        // unchanged.
        if (item !is KnowledgebaseUiItem.BaseUi) return

        // The binding is rebuilt on each bind, but it wraps the existing views of itemView, so
        // nothing is inflated here.
        val binding = KnowledgebaseContentItemBinding.bind(itemView)
        with(binding) {

            image.displayImage(item.image.url.toString(), AppCompatResources.getDrawable(binding.image.context, R.drawable.placeholder))
            // Requires at least one translation; an empty list throws IndexOutOfBoundsException
            // here and in the click paths.
            title.text = item.translations[0].title
            // Reset before the branches so a recycled row drops the previous item's icon when none
            // of the cases below apply.
            binding.logoType.visibility = View.GONE

            // Subcategories win over kind. In that case the arrow goes into the logo slot, tinted
            // with the theme's colorOnSurface.
            if (!item.subcategories.isNullOrEmpty()) {
                val drawable = ContextCompat.getDrawable(chevronType.context, R.drawable.ic_keyboard_arrow_right)?.apply {
                    val color = MaterialColors.getColor(binding.logoType.context, com.google.android.material.R.attr.colorOnSurface, "colorOnSurface")
                    setTint(color)
                }
                logoType.setImageDrawable(drawable)
                logoType.visibility = View.VISIBLE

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

            // The listener captures this item and is replaced on every bind, so a recycled row
            // never opens the previous item.
            root.setOnClickListener {
                // Empty, null and text kinds all open the detail screen; any kind other than these
                // and link or youtube ignores the tap.
                if (item.kind == "" || item.kind == "text" || item.kind == null) {
                    val sender = KnowledgeBaseDetailClickStatSender()
                    sender.send(it.context)

                    // The detail list starts with the clicked item, then its subcategories, if any.
                    val models = item.subcategories.orEmpty().toMutableList().apply {
                        add(0, item)
                    }

                    // absoluteAdapterPosition is read at tap time, so it gives the row's current
                    // place in the whole adapter.
                    val detailModel = KnowledgebaseDetailModel(item.translations[0].title, models, absoluteAdapterPosition)
                    Navigation
                            .findNavController(activity, R.id.nav_host_fragment)
                            .navigate(
                                    destination,
                                    KnowledgebaseDetailFragmentArgs(
                                            destination,
                                            detailModel,
                                            webViewDetailsActionId,
                                            webViewDetailsActionId
                                    ).toBundle()
                            )
                } else if (item.kind == "link" || item.kind == "youtube") {
                    // The else branch is never reached here, because the outer condition already
                    // limits kind to link or youtube.
                    val sender = when (item.kind) {
                        "link" -> KnowledgeBaseDetailLinkClickStatSender()
                        "youtube" -> KnowledgeBaseDetailYoutubeClickStatSender()
                        else -> null
                    }

                    sender?.send(it.context)

                    // The statistic is sent before this check, so a tap is counted even when the
                    // first translation has no link and nothing opens.
                    item.translations[0].link?.let { url ->
                        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(webViewActionId, WebViewFragment.generateBundle(url, item.translations[0].title))
                    }
                }
            }
        }
    }
}
