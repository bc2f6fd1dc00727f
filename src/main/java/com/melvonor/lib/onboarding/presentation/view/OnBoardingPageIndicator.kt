/*
 * Lays the page icons out in a horizontal row centered in the view.
 */
package com.melvonor.lib.onboarding.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.view.children

/**
 * One icon per page; the current page's icon is opaque (and larger when scaled), the others faded.
 */
class OnBoardingPageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setPageCountWithArrayOfIconsRes(icons: Array<Int>) {
        removeAllViews()
        icons.forEach { icon -> addView(ImageView(context).apply { setImageResource(icon) }) }
        // Resets the selection to the first icon without scaling, so after a rebuild the first
        // icon is opaque and the others are faded to 0.4; an empty array leaves no children, so
        // nothing changes.
        onPageSelected(0, false)
    }

    /**
     * A position outside the child range leaves every icon faded and unscaled; scale only enlarges
     * the selected icon, to 1.3 on both axes.
     */
    fun onPageSelected(position: Int, scale: Boolean) {
        children.forEachIndexed { index, view ->
            view.alpha = if (index == position) 1f else 0.4f
            (if (index == position && scale) 1.3f else 1f).let { view.scaleX = it; view.scaleY = it }
        }
    }

    fun setArrowColor(@ColorInt color: Int) {
        children.forEach { (it as ImageView).setColorFilter(color) }
    }
}
