/*
 * Shows a list of tweet-like items, filling one row per item with picture, title, date, content,
 * counts and links, and highlighting the active search query. The adapter inflates each row and
 * hands the item and its queryStr to the inner ViewHolder, which runs its setup steps in a fixed
 * order. Mentions, hashtags and web addresses in the content become clickable links to twitter.com
 * pages or to the address itself. The more button sends a click statistic, then opens the post in
 * a custom tab. One date parser and one formatter are shared by every row of the adapter.
 */
package com.melvonor.twitter.presentation.adapter

import android.content.Context
import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.text.HtmlCompat
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.isNotNullOrEmpty
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.SearchItemStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.SearchViewHolder
import com.melvonor.core.utils.SearchUtils
import com.melvonor.twitter.R
import com.melvonor.twitter.databinding.TwitterListItemBinding
import com.melvonor.twitter.presentation.models.TwitterUi
import com.melvonor.twitter.utils.statistic.SocialTwitterLinkClickStatSender
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class TwitterAdapter(context: Context) : SearchItemStaticListAdapter<TwitterUi>(TwitterUi.DIFF_UTIL) {

    private val searchUtils = SearchUtils(context)
    /**
     * Reads strings shaped like year-month-day hour:minute:second followed by a numeric zone
     * offset such as +0000.
     */
    private val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
    private val dateFormatter = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())

    /**
     * Matches '@' followed by one or more letters, digits, underscores, hyphens or the listed
     * accented letters; group 1 is the name without '@'.
     */
    private val mentionPattern = Pattern.compile("@([A-Za-z0-9_\\-àèìòùÀÈÌÒÙáéíóúýÁÉÍÓÚÝâêîôûÂÊÎÔÛãñõÃÑÕäëïöüÿÄËÏÖÜŸçÇÅå]+)")
    private val mentionScheme = "$TWITTER_BASE_URL/"

    private val hashtagPattern = Pattern.compile("#([A-Za-z0-9_\\-àèìòùÀÈÌÒÙáéíóúýÁÉÍÓÚÝâêîôûÂÊÎÔÛãñõÃÑÕäëïöüÿÄËÏÖÜŸçÇÅå]+)")
    private val hashtagScheme = "$TWITTER_BASE_URL/hashtag/"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder<TwitterUi> {
        val view = parent.inflateLayout(R.layout.twitter_list_item)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: SearchViewHolder<TwitterUi>, position: Int) {
        // Rows are bound only when the holder is this adapter's own ViewHolder and the list has
        // items; any other case leaves the row untouched.
        if (holder is ViewHolder && currentList.isNotEmpty()) {
            holder.bind(getItem(position), queryStr)
        }
    }

    inner class ViewHolder(itemView: View) : SearchViewHolder<TwitterUi>(itemView) {

        private val binding: TwitterListItemBinding = TwitterListItemBinding.bind(itemView)

        override fun bind(item: TwitterUi) {
            // onBindViewHolder uses only the query-aware overload, so this one-argument form
            // throws if it is ever called.
            throw IllegalAccessError("Avoid `TwitterAdapter.ViewHolder.bind` call")
        }

        override fun bind(item: TwitterUi, query: String) {
            when {
                // Rows are recycled, so visibility is set on every path. The picture shows only
                // when it is non-blank and a valid URL.
                item.picture.isNullOrBlank() -> binding.twitterPicture.visibility = View.GONE
                item.picture.isNotEmpty() && URLUtil.isValidUrl(item.picture) -> {
                    binding.twitterPicture.visibility = View.VISIBLE
                    binding.twitterPicture.displayImage(item.picture)
                }
                else -> binding.twitterPicture.visibility = View.GONE
            }

            binding.twitterType.text = item.type
            binding.twitterUrl.text = item.url
            // The url stays hidden; the more button uses it instead.
            binding.twitterUrl.visibility = View.GONE

            if(item.entityUrl.isNotNullOrEmpty()) {
                binding.twitterEntityUrl.text = item.entityUrl
                binding.twitterEntityUrl.visibility = View.VISIBLE
                // With a null scheme, each matched web address becomes its own link target
                // unchanged.
                Linkify.addLinks(binding.twitterEntityUrl, Patterns.WEB_URL, null, null) { match, _ ->
                    match.group()
                }
            } else {
                binding.twitterEntityUrl.visibility = View.GONE
            }


            setupTitle(item, query)
            setupDate(item)
            setupContent(item, query)
            setupRTFav(item)

        }

        private fun setupRTFav(item: TwitterUi) {
            binding.apply {
                // A null retweet count shows "0".
                twitterRetweetCount.text = item.retweetCount?.toString() ?: "0"
                twitterFavoriteCount.text = item.favoriteCount.toString()
                twitterMore.setOnClickListener {
                    val url = if(item.url.toString().contains("http")) {
                        item.url.toString()
                    } else {
                        "https://twitter.com/multiSchool/status/"+item.url
                    }
                    SocialTwitterLinkClickStatSender().send(it.context)
                    CustomTabsIntent.Builder().buildBasicTabs(it.context).launchAppOrLink(it.context, null, url)
                }
            }

        }

        private fun setupTitle(item: TwitterUi, query: String) = with(binding.twitterTitle) {
            if (item.title.isNullOrBlank()) {
                visibility = View.GONE
            } else {
                // HTML is turned into plain text before it is shown and highlighted. The query
                // argument only decides whether highlighting runs; the text that gets highlighted
                // comes from item.query.
                val processedTitle = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                visibility = View.VISIBLE
                text = processedTitle
                if (query.isNotNullOrBlank()) {
                    searchUtils.setHighLightedText(this, item.query, processedTitle)
                }
            }
        }

        private fun setupDate(item: TwitterUi) {
            try {
                // A null start hides the date; a string the parser rejects also hides it, through
                // the catch below.
                val date: Date? = if (item.start != null) parser.parse(item.start) else null
                binding.twitterStart.apply {
                    if (date != null) {
                        text = dateFormatter.format(date)
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            } catch (e: ParseException) {
                binding.twitterStart.visibility = View.GONE
                e.printStackTrace()
            }
        }

        private fun setupContent(item: TwitterUi, query: String) = with(binding.twitterContent) {
            if (item.content.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                // Decoded the same way as the title, so tags never reach the link or highlight
                // passes.
                val processedContent = HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                visibility = View.VISIBLE
                text = processedContent

                // Hashtag links drop the leading '#' so the tag name is appended to the scheme
                val transformFilter = Linkify.TransformFilter { match: Matcher, _: String ->
                    if (match.group()[0] == '#') {
                        match.group().substring(1)
                    } else {
                        match.group()
                    }
                }

                // The three passes run in turn on the same text, and each one adds its links to
                // those already made; web addresses never begin with '#', so the shared filter
                // passes them through.
                Linkify.addLinks(binding.twitterContent, mentionPattern, mentionScheme, null, transformFilter)
                Linkify.addLinks(binding.twitterContent, hashtagPattern, hashtagScheme, null, transformFilter)
                Linkify.addLinks(binding.twitterContent, Patterns.WEB_URL, null, null, transformFilter)

                // Highlighting runs after linking and follows the same rule as the title: query
                // only gates it, and item.query is what is highlighted.
                if (query.isNotNullOrBlank()) {
                    searchUtils.setHighLightedText(this, item.query, processedContent)
                }
            }
        }
    }

    companion object {
        /**
         * Base for the mention and hashtag link schemes above.
         */
        private const val TWITTER_BASE_URL = "http://www.twitter.com"
    }
}
