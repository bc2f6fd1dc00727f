/*
 * Renders each WebViewUi as a card with an image, title and description, and passes taps on the
 * card to the listener given by the owner. Item diffing uses WebViewUi.DIFF_UTIL. Each holder
 * binds the inflated web_view_item layout once and refreshes its views on every bind call.
 */
package com.melvonor.webview.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.webview.R
import com.melvonor.webview.databinding.WebViewItemBinding
import com.melvonor.webview.presentation.models.WebViewUi

class WebViewAdapter(private val listener: Listener):
    BaseStaticListAdapter.SimpleItemStaticAdapter<WebViewUi>(WebViewUi.DIFF_UTIL) {

    companion object {
        private const val TAG = "WebViewAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateLayout(R.layout.web_view_item))

    /**
     * Declared as a fun interface so callers can pass a lambda, as the fragment does.
     */
    fun interface Listener {
        fun onClick(item: WebViewUi)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<WebViewUi>(itemView) {

        private val binding = WebViewItemBinding.bind(itemView)

        override fun bind(item: WebViewUi) {
            binding.run {
                // When the picture or its url is null, the placeholder's resource id is passed as
                // the image source, and the placeholder drawable is also given as the fallback.
                imageView.displayImage(
                    item.picture?.url ?: com.melvonor.core.R.drawable.placeholder,
                    ResourcesCompat.getDrawable(imageView.context.resources, com.melvonor.core.R.drawable.placeholder, null)
                )
                title.text = item.title
                description.text = item.description
                // The click listener is replaced on each bind so that a recycled card reports its
                // current item.
                cardView.setOnClickListener {
                    listener.onClick(item)
                }
            }
        }
    }
}
