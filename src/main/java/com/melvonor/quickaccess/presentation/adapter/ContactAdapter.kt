/*
 * Binds ContactModel items into contact cards, optionally given a fixed width for a horizontal
 * list. onCreateViewHolder sizes each card once when it is created. Each bind then fills the
 * image, title and location subtitle, and passes throttled card clicks to listener with the item,
 * its image view and its adapter position.
 */
package com.melvonor.quickaccess.presentation.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.melvonor.core.presentation.extensions.displayDarkenedImage
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import com.melvonor.quickaccess.R
import com.melvonor.quickaccess.databinding.ContactItemBinding
import com.melvonor.quickaccess.presentation.models.ContactModel

class ContactAdapter(
    private val horizontalLayout: Boolean = true,
    @DrawableRes private val image: Int,
    private val imageUri: String?,
    private val listener: (ContactModel, ImageView, Int) -> Unit
) : BaseStaticListAdapter.SimpleItemStaticAdapter<ContactModel>(ContactModel.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = parent.inflateLayout(R.layout.contact_item)
        val viewHolder = ViewHolder(itemView)
        // Width is 75% of the screen width, capped at Dp(320).roundToPx(). For example, a 1080 px
        // wide screen gives 810 px unless the cap is smaller.
        if (horizontalLayout) {
            viewHolder.itemView.layoutParams.width =
                    (viewHolder.itemView.resources.displayMetrics.widthPixels * .75).toInt()
                        .coerceAtMost(Dp(320).roundToPx())
            viewHolder.itemView.findViewById<TextView>(R.id.contact_title_item).maxLines = 1
        }
        return viewHolder
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<ContactModel>(itemView) {

        private val binding = ContactItemBinding.bind(itemView)

        /**
         * Starts at creation time, so a tap that comes before config_longAnimTime has passed since
         * the holder was created is also ignored.
         */
        private var lastClickTime: Long = System.currentTimeMillis()

        override fun bind(item: ContactModel) {
            binding.cardView.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Taps closer together than the platform long animation duration are dropped, so a
                // double tap calls the listener once.
                if (currentTime - lastClickTime >= it.resources.getInteger(android.R.integer.config_longAnimTime)) {
                    lastClickTime = currentTime
                    listener(item, binding.contactImageItem, bindingAdapterPosition)
                }
            }
            // Picks the image in this order: the item's own img, then the adapter-wide imageUri,
            // then the drawable resource.
            binding.contactImageItem.displayDarkenedImage(item.img ?: imageUri ?: image)
            // run returns the result of let, which is null only when campus is null, so the elvis
            // branch hides the title in exactly that case. The subtitle uses the same pattern and
            // is hidden when no row is a location or that row's text is null.
            binding.run {
                item.campus?.let {
                    contactTitleItem.visibility = View.VISIBLE
                    contactTitleItem.text = it
                }
            } ?: binding.run { contactTitleItem.visibility = View.GONE }
            binding.run {
                item.contactRows.find { it.isLocation }?.text?.let {
                    contactSubtitleItem.visibility = View.VISIBLE
                    contactSubtitleItem.text = it
                }
            } ?: binding.run { contactSubtitleItem.visibility = View.GONE }
        }
    }

}
