/*
 * Fills a standard YouTube row from a BaseUi item and ignores other item kinds. The HTML title and
 * description are reduced to plain text, and the start timestamp is reformatted as a localized
 * long date. It also sets the picture, URL and view count, and attaches a click handler to the
 * card. Every optional field is shown or hidden on each bind, since recycled views keep the
 * visibility left by their last item.
 */
package com.melvonor.youtube.presentation.adapters.viewholder

import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.text.HtmlCompat
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.youtube.databinding.YoutubeListItemBinding
import com.melvonor.youtube.presentation.models.YoutubeUiItem
import com.melvonor.youtube.utils.statistic.SocialYoutubeLinkClickStatSender
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class YoutubeViewHolder(itemView: View) : BaseViewHolder<YoutubeUiItem>(itemView) {

    private val binding: YoutubeListItemBinding = YoutubeListItemBinding.bind(itemView)
    /**
     * Expects the seconds to be followed by a numeric zone offset such as +0100; input that does
     * not match raises ParseException, which hides the start date.
     */
    private val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
    private val dateFormatter = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())


    override fun bind(item: YoutubeUiItem) {
        if (item !is YoutubeUiItem.BaseUi) return
        with(binding) {

            if (item.title.isNotBlank()) {
                item.title.let {
                    // FROM_HTML_MODE_LEGACY parses tags and entities, and toString then drops any
                    // styling spans, leaving plain text.
                    val text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    youtubeTitle.visibility = View.VISIBLE
                    youtubeTitle.text = text
                }
            } else {
                youtubeTitle.visibility = View.GONE
            }

            youtubeType.text = item.type_2

            try {
                // The parsed value is printed with dateFormatter, so the shown date follows the
                // device locale's long style while the input pattern stays fixed.
                val formattedDate = parser.parse(item.start).takeIf { it != null }
                if (formattedDate != null) {
                    youtubeStart.text =
                        formattedDate.let { dateFormatter.format(it) }

                    youtubeStart.visibility = View.VISIBLE
                } else youtubeStart.visibility = View.GONE
            } catch (e: ParseException) {
                youtubeStart.visibility = View.GONE
                e.printStackTrace()
            }

            youtubePicture.displayImage(item.picture)

            if (item.content.isNotBlank()) {
                item.content.let {
                    val text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    youtubeContent.visibility = View.VISIBLE
                    youtubeContent.text = text
                }
            } else {
                youtubeContent.visibility = View.GONE

            }

            youtubeUrl.text = item.url
            youtubeViewcount.text = item.viewCount

            // Each click records a statistics event before handing the item's url to
            // launchAppOrLink together with a basic custom-tabs intent.
            cardView.setOnClickListener { view ->

                SocialYoutubeLinkClickStatSender().send(view.context)
               CustomTabsIntent.Builder().buildBasicTabs(view.context).launchAppOrLink(view.context,null,item.url)
            }



        }

    }
}
