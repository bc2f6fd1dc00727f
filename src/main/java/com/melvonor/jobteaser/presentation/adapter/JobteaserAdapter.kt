/*
 * Shows a list of jobteaser entries in one of two row layouts, chosen once for the whole list by
 * the type given to the constructor. Both view holders fill their views from a JobteaserUi. A row
 * whose link is non-empty shows a chevron and, when tapped, navigates with the given action id,
 * passing a bundle built from that link and the title. Rows without a link hide the chevron and
 * lose any click listener.
 */
package com.melvonor.jobteaser.presentation.adapter

import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.navigation.NavController

import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.extensions.displayIfText
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.extensions.hide
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.extensions.show
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.core.utils.DateUtils
import com.melvonor.jobteaser.R
import com.melvonor.jobteaser.databinding.JobteaserEventsListItemBinding
import com.melvonor.jobteaser.databinding.JobteaserOffersListItemBinding
import com.melvonor.jobteaser.presentation.models.JobteaserType
import com.melvonor.jobteaser.presentation.models.JobteaserUi
import com.melvonor.lib.webview.WebViewFragment

import java.text.ParseException

class JobteaserAdapter(
    private val jobteaserType: JobteaserType,
    private val navController: NavController,
    @IdRes private val webViewActionId: Int,
) : BaseStaticListAdapter.SimpleItemStaticAdapter<JobteaserUi>(JobteaserUi.DIFF_UTIL) {

    /**
     * viewType is ignored, so every row of one adapter instance uses the same layout and holder,
     * all offers or all events.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<JobteaserUi> {
        return when (jobteaserType) {
            JobteaserType.OFFERS -> {
                val view = parent.inflateLayout(R.layout.jobteaser_offers_list_item)
                ViewHolderOffers(view)
            }

            JobteaserType.EVENTS -> {
                val view = parent.inflateLayout(R.layout.jobteaser_events_list_item)
                ViewHolderEvents(view)
            }
        }
    }


    inner class ViewHolderOffers(itemView: View) : BaseViewHolder<JobteaserUi>(itemView) {

        private val binding = JobteaserOffersListItemBinding.bind(itemView)

        override fun bind(item: JobteaserUi) {
            with(binding) {
                title.text = item.title
                // A null logo skips the let block and hides the image view, so a recycled row
                // never keeps the previous item's logo visible.
                item.logo?.let {
                    logo.show()
                    logo.displayImage(it)
                } ?: logo.hide()

                company.text = item.company

                type.displayIfText(item.type)
                location.displayIfText(item.location)
                deadline.displayIfText(item.deadline)

                type.displayIfText(item.type)

                // Both branches set the chevron and the listener. Holders are recycled, so
                // clearing the listener with null stops a linkless row from opening the page of
                // the item it showed before.
                if (!item.link.isNullOrEmpty()) {
                    chevron.show()
                    root.setOnClickListener {
                        navController.navigate(
                            webViewActionId,
                            WebViewFragment.generateBundle(item.link, item.title)
                        )
                    }
                } else {
                    chevron.hide()
                    root.setOnClickListener(null)
                }
            }
        }
    }

    inner class ViewHolderEvents(itemView: View) : BaseViewHolder<JobteaserUi>(itemView) {

        private val binding = JobteaserEventsListItemBinding.bind(itemView)

        override fun bind(item: JobteaserUi) {
            with(binding) {
                title.text = item.title

                type.displayIfText(item.type)

                // The deadline is reformatted through DateUtils. A null or blank result falls back
                // to the raw deadline value, and a ParseException falls back to the deadline's
                // string form, so an unparseable date is still handed to displayIfText.
                val stringDate = try {
                    DateUtils.convertToFormattedStringJobteaser(item.deadline.toString())
                        .takeIf { it.isNotNullOrBlank() } ?: item.deadline
                } catch (e: ParseException) {
                    item.deadline.toString()
                }
                deadline.displayIfText(stringDate)

                // This is the same link handling as the offers row, for the same recycling reason.
                if (!item.link.isNullOrEmpty()) {
                    chevron.show()
                    root.setOnClickListener {
                        navController.navigate(
                            webViewActionId,
                            WebViewFragment.generateBundle(item.link, item.title)
                        )
                    }
                } else {
                    chevron.hide()
                    root.setOnClickListener(null)
                }
            }
        }
    }
}
