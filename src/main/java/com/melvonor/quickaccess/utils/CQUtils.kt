/*
 * Supplies row decorators for contact entries: getDecorator maps each DecoratorType to a freshly
 * created Decorator, which restyles a row's container, icon or text. The redirect decorators tint
 * the text with the theme's colorSecondary and make the whole container clickable. A click sends a
 * statistic, then opens a geo:, tel: or mailto: target through a basic Custom Tabs builder. Each
 * decorator acts only when the views it needs are non-null and otherwise does nothing.
 */
package com.melvonor.quickaccess.utils

import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvonor.core.extensions.buildBasicTabs
import com.melvonor.core.extensions.launchAppOrLink
import com.melvonor.quickaccess.presentation.models.ContactModel.ContactRowModel.Decorator
import com.melvonor.quickaccess.presentation.models.ContactModel.ContactRowModel.DecoratorType
import com.melvonor.quickaccess.presentation.models.ContactModel.ContactRowModel.DecoratorType.*
import com.melvonor.quickaccess.utils.statistic.ContactMailContactStatSender
import com.melvonor.quickaccess.utils.statistic.ContactPhoneContactStatSender
import com.melvonor.quickaccess.utils.statistic.ContactPlaceContactStatSender
import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import com.google.android.material.textview.MaterialTextView

object CQUtils {

    /**
     * Resolves colorSecondary from the context's theme; if the attribute is missing,
     * MaterialColors throws with the given name in its message.
     */
    @ColorInt
    internal fun Context.getColorSecondary(): Int =
        MaterialColors.getColor(this, R.attr.colorSecondary, "colorSecondary")

    fun getDecorator(type: DecoratorType): Decorator {
        // The when has no else branch, so a new DecoratorType constant will not compile until it
        // is mapped here.
        return when (type) {
            ICON_TO_TOP_CENTER -> iconToTopCenter()
            REDIRECT_TO_MAPS -> textToMaps()
            REDIRECT_TO_PHONE -> textToPhone()
            REDIRECT_TO_MAIL -> textToMail()
            ADD_LINKS -> withCData()
        }
    }

    fun iconToTopCenter(): Decorator = object : Decorator {
        override fun decorate(
            container: ViewGroup?,
            imageView: AppCompatImageView?,
            textView: MaterialTextView?,
        ) {
            imageView?.apply {
                // Release the bottom constraint and top padding so the icon sits at the top
                (layoutParams as? ConstraintLayout.LayoutParams)?.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                // The top padding is zeroed even when the layout params are not ConstraintLayout
                // ones and the constraint is left as it was.
                setPadding(
                    paddingLeft, 0,
                    paddingRight, paddingBottom
                )
            }
        }
    }

    fun textToMaps(): Decorator = object : Decorator {
        override fun decorate(
            container: ViewGroup?,
            imageView: AppCompatImageView?,
            textView: MaterialTextView?
        ) {
            if (container != null && textView != null) {
                // The tint is applied at decorate time, but the URI is built from the text as it
                // reads at click time.
                textView.setTextColor(container.context.getColorSecondary())
                container.setOnClickListener {
                    // The statistic is sent before launching, so it is recorded even if the launch
                    // then fails.
                    ContactPlaceContactStatSender().send(it.context)
                    // For example, the text "Hall B" becomes "geo:0,0?q=Hall%20B".
                    CustomTabsIntent.Builder().buildBasicTabs(it.context)
                        .launchAppOrLink(it.context, "geo:0,0?q=${Uri.encode(textView.text.toString())}")
                }
            }
        }
    }

    fun textToPhone(): Decorator = object : Decorator {
        override fun decorate(
            container: ViewGroup?,
            imageView: AppCompatImageView?,
            textView: MaterialTextView?
        ) {
            if (container != null && textView != null) {
                textView.setTextColor(container.context.getColorSecondary())
                container.setOnClickListener {
                    ContactPhoneContactStatSender().send(it.context)
                    // Unlike the maps URI, the text is appended without Uri.encode: for example,
                    // "+1 555" gives "tel:+1 555".
                    CustomTabsIntent.Builder().buildBasicTabs(it.context)
                        .launchAppOrLink(it.context, "tel:${textView.text}")
                }
            }
        }
    }

    fun textToMail(): Decorator = object : Decorator {
        override fun decorate(
            container: ViewGroup?,
            imageView: AppCompatImageView?,
            textView: MaterialTextView?
        ) {
            if (container != null && textView != null) {
                textView.setTextColor(container.context.getColorSecondary())
                container.setOnClickListener {
                    // Follows the same pattern as the phone decorator, with a mailto: scheme and
                    // its own statistic sender.
                    ContactMailContactStatSender().send(it.context)
                    CustomTabsIntent.Builder().buildBasicTabs(it.context)
                        .launchAppOrLink(it.context, "mailto:${textView.text}")
                }
            }
        }
    }

    fun withCData(): Decorator = object : Decorator {
        override fun decorate(
            container: ViewGroup?,
            imageView: AppCompatImageView?,
            textView: MaterialTextView?
        ) {
            textView?.apply {
                // Auto-link is cleared first, so that setting the text does not run automatic
                // linkification over the spans parsed from HTML.
                autoLinkMask = 0
                // Parses the current text as HTML; the flag separates paragraph blocks with single
                // line breaks.
                text = Html.fromHtml(text.toString(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
                // Without LinkMovementMethod, the link spans render but do not respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }
}
