/*
 * Renders QuickAccessUi entries as cards with a title and up to three action buttons for phone,
 * email and location. onCreateViewHolder can fix the card width for a horizontal list. Each bind
 * shows a button only when its field is not null or blank, and attaches a click handler to it.
 * That handler first sends a usage statistic, then opens the dialer or a mail app, or passes the
 * location to the locationClick callback given to the constructor.
 */
package com.melvonor.quickaccess.presentation.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import com.melvonor.quickaccess.R
import com.melvonor.quickaccess.databinding.QuickaccessItemBinding
import com.melvonor.quickaccess.presentation.models.QuickAccessUi
import com.melvonor.quickaccess.utils.statistic.QuickAccessMailContactStatSender
import com.melvonor.quickaccess.utils.statistic.QuickAccessPhoneContactStatSender
import com.melvonor.quickaccess.utils.statistic.QuickAccessPlaceContactStatSender

class QuickAccessAdapter(
    private val horizontalLayout: Boolean = true,
    private val locationClick: (String) -> Unit
) : BaseStaticListAdapter.SimpleItemStaticAdapter<QuickAccessUi>(QuickAccessUi.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = parent.inflateLayout(R.layout.quickaccess_item)
        val viewHolder = ViewHolder(itemView)
        // Uses the same sizing as the contact cards: 75% of the screen width, for example 810 px
        // on a 1080 px screen, capped at Dp(320).roundToPx(). The title is held to one line.
        if (horizontalLayout) {
            viewHolder.itemView.layoutParams.width =
                    (viewHolder.itemView.resources.displayMetrics.widthPixels * .75).toInt()
                        .coerceAtMost(Dp(320).roundToPx())
            viewHolder.itemView.findViewById<TextView>(R.id.quickaccess_title_item).maxLines = 1
        }
        return viewHolder
    }


    inner class ViewHolder(itemView: View) : BaseViewHolder<QuickAccessUi>(itemView) {

        private val binding = QuickaccessItemBinding.bind(itemView)

        override fun bind(item: QuickAccessUi) {
            binding.run {
                quickaccessTitleItem.text = item.title?.takeIfNotNullOrBlank()
                // also runs only for its side effect and passes show through unchanged, so
                // visibility and listener setup follow the same check. When show is false the
                // button is hidden, and any listener left from an earlier item on this recycled
                // view stays attached but cannot be tapped.
                quickaccessPhoneButtonItem.isVisible = item.phone.isNotNullOrBlank().also { show ->
                    when (show) {
                        true -> quickaccessPhoneButtonItem.setOnClickListener { view ->
                            QuickAccessPhoneContactStatSender().send(view.context)
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // places no call, so the app needs no call permission for this.
                            view.context.startActivity(
                                Intent(
                                    Intent.ACTION_DIAL,
                                    "tel:${item.phone}".toUri()
                                )
                            )
                        }
                        false -> {}
                    }
                }

                quickaccessMailButtonItem.isVisible =
                    item.email.isNotNullOrBlank().also { show ->
                        when (show) {
                            true -> quickaccessMailButtonItem.setOnClickListener { view ->
                                QuickAccessMailContactStatSender().send(view.context)
                                // ACTION_SENDTO with a mailto URI is answered only by mail apps,
                                // and Uri.fromParts encodes the address as the scheme-specific
                                // part.
                                view.context.startActivity(
                                    Intent(
                                        Intent.ACTION_SENDTO,
                                        Uri.fromParts("mailto", item.email, null)
                                    )
                                )
                            }
                            false -> {}
                        }
                    }

                quickaccessLocationButtonItem.isVisible =
                    item.location.isNotNullOrBlank().also { show ->
                        when (show) {
                            true -> quickaccessLocationButtonItem.setOnClickListener { view ->
                                QuickAccessPlaceContactStatSender().send(view.context)
                                // The location string is passed on unchanged, and what happens
                                // with it is up to the callback.
                                locationClick(item.location)
                            }
                            false -> {}
                        }
                    }
            }
        }
    }

}
