/*
 * Shows departure times in a list, each entry being a time string paired with a flag for whether
 * it is real-time. getView reuses or inflates a row, finds its text view and styles it. The first
 * row is bold dark orange, real-time entries get a feed icon tinted to match the row, and other
 * entries are prefixed with a tilde. Every row reports the same single view type.
 */
package com.melvonor.transport.presentation.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.melvonor.transport.R
import com.google.android.material.textview.MaterialTextView

/**
 * List order sets row order, and only index 0 gets the highlighted style.
 */
class TransportTimeAdapter(val context: Context, private val listOfTimeAndRealPair: List<Pair<String, Boolean>>) :
    BaseAdapter() {
    override fun getCount() = listOfTimeAndRealPair.size

    override fun getItemViewType(position: Int) = TypeItem.DATA.id

    override fun getItem(position: Int) = listOfTimeAndRealPair[position]

    /**
     * The id is the pair's hash, so two entries with the same time and flag report the same id.
     */
    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A supplied view is reused only when it is a MaterialTextView; anything else, including
        // null, leads to a freshly inflated row.
        var view: View = convertView as? MaterialTextView ?: createView(parent)
        val textView = view.findViewById<MaterialTextView>(R.id.transport_detail_text_item_list)
        val (time, real) = getItem(position)
        Log.d(TAG, "$time, $real")
        // Only the first entry is emphasised: for [("10:02", true), ("10:15", false)], 10:02 shows
        // bold orange with an orange feed icon, while ~ 10:15 keeps the layout's default style.
        if (position == 0) {
            textView.setTypeface(textView.typeface, Typeface.BOLD)
            textView.setTextColor(textView.context.getColor(android.R.color.holo_orange_dark))
        }
        textView.text = time
        if (real) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(textView.context, R.drawable.ic_baseline_rss_feed_24),
                null,
                null,
                null
            )
            // The icon tint follows the row, orange for the first entry so it matches its text and
            // black for every later one.
            if (position == 0)
                TextViewCompat.setCompoundDrawableTintList(
                    textView,
                    ColorStateList.valueOf(textView.context.getColor(android.R.color.holo_orange_dark))
                )
            else
                TextViewCompat.setCompoundDrawableTintList(
                    textView,
                    ColorStateList.valueOf(Color.BLACK)
                )
        } else {
            // Non real-time times get a leading tilde, turning 10:15 into ~ 10:15.
            textView.text = "~ ${textView.text}"
        }
        return view
    }

    /**
     * The row is inflated without attaching it to the parent, since the list attaches the returned
     * view itself.
     */
    private fun createView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.inflate(
            R.layout.dialog_detail_transport_v2_item_list,
            parent,
            false
        ) as LinearLayoutCompat
    }

    enum class TypeItem(val id: Int) {
        DATA(0)
    }

    companion object {
        private const val TAG = "TransportTimeAdapter"
    }
}
