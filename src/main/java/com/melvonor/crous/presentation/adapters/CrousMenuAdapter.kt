/*
 * Shows one card per menu day, with a formatted date on top and a nested list from
 * CrousMenuPeriodAdapter below it, which in turn nests section and dish lists. Each bind reparses
 * the raw date string and replaces the nested adapter, so nothing from the previous item survives
 * recycling.
 */
package com.melvonor.crous.presentation.adapters

import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.core.presentation.extensions.inflateLayout
import com.melvonor.core.presentation.recyclerviews.adapters.BaseStaticListAdapter
import com.melvonor.core.presentation.recyclerviews.adapters.viewholders.BaseViewHolder
import com.melvonor.crous.R
import com.melvonor.crous.databinding.CrousMenuItemBinding
import com.melvonor.crous.presentation.models.CrousMenuUi
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class CrousMenuAdapter : BaseStaticListAdapter.SimpleItemStaticAdapter<CrousMenuUi>(
    CrousMenuUi.DIFF_UTIL
) {

    /**
     * Shared by every holder of this adapter because ViewHolder is an inner class. It reads
     * strings in the "yyyy-MM-dd HH:mm:ss" shape, and the time part is dropped when the date is
     * shown.
     */
    private val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateLayout(R.layout.crous_menu_item))
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder<CrousMenuUi>(itemView) {

        private val binding = CrousMenuItemBinding.bind(itemView)

        override fun bind(item: CrousMenuUi) {
            with(binding) {
                try {
                    // The date is hidden when missing or unparsable
                    item.date?.let { rawDate ->
                        parser.parse(rawDate)?.let {
                            // The parsed date is reformatted with the default locale's medium date
                            // style. Passing it through fromHtml and back to a string turns any
                            // HTML entities into plain characters.
                            dateMenu.text = HtmlCompat.fromHtml(
                                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(it),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            ).toString()
                            // Visibility is set on every path because a recycled holder may still
                            // have the date GONE from an earlier item.
                            dateMenu.visibility = View.VISIBLE
                        } ?: run {
                            dateMenu.visibility = View.GONE
                        }
                    } ?: run {
                        dateMenu.visibility = View.GONE
                    }
                } catch (e: ParseException) {
                    dateMenu.visibility = View.GONE
                    e.printStackTrace()
                }

                with(recyclerMenu) {
                    // A fresh nested adapter is built on every bind; a null periods list clears
                    // the current adapter.
                    adapter = item.periods?.let { CrousMenuPeriodAdapter(it) }
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }
}
