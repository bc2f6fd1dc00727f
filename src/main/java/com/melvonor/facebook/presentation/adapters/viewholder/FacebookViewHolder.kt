/*
 * Fills a post card from a BaseUi item and wires its card, content and "more" controls to open the
 * post's Facebook link. bind sets picture, type, url and external link itself, then calls the
 * title, date and content helpers in turn before filling the counts. Picture, external link, title
 * and content are each set visible or gone on every bind, so a recycled row does not keep a
 * previous row's visibility. The date parser and formatter are per-holder instances.
 */
package com.melvonor.facebook.presentation.adapters.viewholder

import android.text.util.Linkify
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.facebook.databinding.FacebookListItemBinding
import com.melvonor.facebook.presentation.models.FacebookUiItem
import com.melvonor.facebook.utils.statistic.SocialFacebookLinkClickStatSender
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

internal class FacebookViewHolder(itemView: View) : BaseViewHolder<FacebookUiItem>(itemView) {

    companion object {
        /**
         * Group 1 is the tag without '#': ASCII and accented Latin letters, digits, underscore and
         * hyphen. setupContent appends it to HASHTAG_SCHEME, so "#summer" links to that prefix
         * plus "summer".
         */
        private val HASHTAG_PATTERN: Pattern =
            Pattern.compile("#([A-Za-z0-9_\\-àèìòùÀÈÌÒÙáéíóúýÁÉÍÓÚÝâêîôûÂÊÎÔÛãñõÃÑÕäëïöüÿÄËÏÖÜŸçÇÅå]+)")
        private const val HASHTAG_SCHEME = "https://www.facebook.com/hashtag/"
        private const val FACEBOOK_BASE_URL = "https://www.facebook.com"
    }

    private val binding = FacebookListItemBinding.bind(itemView)
    /**
     * Expects year-month-day, 24-hour time and a numeric zone offset such as +0200.
     */
    private val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
    /**
     * Output uses the default locale's long date style.
     */
    private val dateFormatter = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())

    override fun bind(item: FacebookUiItem) {
        // Only BaseUi items are drawn; the search holder reaches here through toBaseUi.
        if (item !is FacebookUiItem.BaseUi) return

        when {
            item.picture.isBlank() -> binding.facebookPicture.visibility = View.GONE
            // A non-blank string that URLUtil rejects falls to else, so only valid URLs start an
            // image load.
            item.picture.isBlank().not() && URLUtil.isValidUrl(item.picture) -> {
                binding.facebookPicture.visibility = View.VISIBLE
                binding.facebookPicture.displayImage(item.picture)
            }
            else -> binding.facebookPicture.visibility = View.GONE
        }

        binding.facebookType.text = item.type2
        binding.facebookUrl.text = item.url

        // The card opens the post link but, unlike the more button, sends no click statistic.
        binding.facebookCard.setOnClickListener {
            CustomTabsIntent.Builder()
                .buildBasicTabs(it.context)
                .launchAppOrLink(it.context, null, facebookLink(item.url))
        }

        if (item.externalLink.isNotBlank()) {
            binding.facebookExternalLink.text = item.externalLink
            binding.facebookExternalLink.visibility = View.VISIBLE
            // The filter returns the whole match, so each web URL links to itself as written.
            Linkify.addLinks(binding.facebookExternalLink, Patterns.WEB_URL, null, null, Linkify.TransformFilter { match, _ ->
                match.group()
            })
        } else {
            binding.facebookExternalLink.visibility = View.GONE
        }

        setupTitle(item)

        setupDate(item)

        setupContent(item)

        binding.facebookLikeCount.text = item.likeCount.toString()
        binding.facebookShareCount.text = item.shareCount.toString()

        binding.facebookMore.setOnClickListener {
            CustomTabsIntent.Builder()
                .buildBasicTabs(it.context)
                .launchAppOrLink(it.context, null, facebookLink(item.url))
            // Sent after the launch call, on each tap of the more button.
            SocialFacebookLinkClickStatSender().send(it.context)
        }
    }

    /**
     * Appends url as a query string after "/n/?", so url "abc" gives the base plus "/n/?abc".
     */
    private fun facebookLink(url: String) = FACEBOOK_BASE_URL + "/n/?" + url

    private fun setupContent(item: FacebookUiItem.BaseUi) {
        if (item.content.isBlank()) {
            binding.facebookContent.visibility = View.GONE
        } else {
            // HTML is flattened to plain text first, so markup links are lost and only patterns
            // found in the text become links.
            val content = HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            binding.facebookContent.let {
                it.visibility = View.VISIBLE
                it.text = content
                // Hashtags link to the hashtag page using group 1, the tag without '#'.
                LinkifyCompat.addLinks(
                    it,
                    HASHTAG_PATTERN,
                    HASHTAG_SCHEME,
                    null,
                    Linkify.TransformFilter { m, _ -> m.group(1) }
                )

                // Unlike the external-link view, web URLs here link by the pattern's first group
                // rather than the whole match.
                LinkifyCompat.addLinks(
                    it,
                    Patterns.WEB_URL,
                    null,
                    null,
                    Linkify.TransformFilter { match, _ -> match.group(1) }
                )

                // Taps on the content view open the same post link as the card.
                it.setOnClickListener { view ->
                    CustomTabsIntent.Builder()
                        .buildBasicTabs(view.context)
                        .launchAppOrLink(view.context, null, facebookLink(item.url))
                }
            }
        }
    }

    private fun setupDate(item: FacebookUiItem.BaseUi) {
        try {
            // Text whose start does not match the parser pattern throws ParseException, which
            // hides the date view below.
            val date = parser.parse(item.start)
            binding.facebookStart.let {
                if (date != null) {
                    it.text = dateFormatter.format(date)
                }
                it.visibility = View.VISIBLE
            }
        } catch (e: ParseException) {
            binding.facebookStart.visibility = View.GONE
            e.printStackTrace()
        }
    }

    private fun setupTitle(item: FacebookUiItem.BaseUi) {
        if (item.title.isBlank()) {
            binding.facebookTitle.visibility = View.GONE
        } else {
            // Entities become their characters and tags are dropped, leaving plain text.
            val title = HtmlCompat.fromHtml(item.title, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            binding.facebookTitle.let {
                it.visibility = View.VISIBLE
                it.text = title
            }
        }
    }
}
