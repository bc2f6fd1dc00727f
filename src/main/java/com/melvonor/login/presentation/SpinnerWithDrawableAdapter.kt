/*
 * Adapts a list of label and optional drawable-resource pairs for a spinner. The closed view shows
 * only the label, centered and white. Dropdown rows reuse that view, then show the icon and
 * restyle the text to black and vertically centered.
 */
package com.melvonor.login.presentation

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melvonor.login.R

class SpinnerWithDrawableAdapter(context: Context, val resource: Int, objects: List<Pair<String, Int?>>) :
    ArrayAdapter<Pair<String, Int?>>(context, resource, objects) {

    /**
     * Builds on getView so the layout and label come from one place, then overrides the image
     * visibility and text style set there; a null resource id leaves the image empty.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = getView(position, convertView, parent)
        val imageView = view.findViewById<ImageView>(R.id.image1)
        imageView.visibility = View.VISIBLE
        imageView.setImageDrawable(
            getItem(position)?.second?.let {
                ContextCompat.getDrawable(imageView.context, it)
            }
        )
        view.findViewById<TextView>(R.id.text1).apply {
            setTextColor(Color.BLACK)
            this.gravity = Gravity.CENTER_VERTICAL
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout resource needs a LinearLayout root with text1 and image1 ids, or the cast or
        // lookups throw; a recycled convertView is reused without re-inflating.
        val view = (convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(resource, parent, false)) as LinearLayout

        view.findViewById<TextView>(R.id.text1).apply {
            text = getItem(position)?.first
            setTextColor(Color.WHITE)
            this.gravity = Gravity.CENTER
        }

        val imageView: ImageView = view.findViewById(R.id.image1)
        imageView.visibility = View.GONE
        return view
    }
}
