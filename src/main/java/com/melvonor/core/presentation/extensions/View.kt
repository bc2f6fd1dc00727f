package com.melvonor.core.presentation.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflateLayout(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Shows the view, growing it from nothing when it was hidden.
 */
fun View.showWithScaleAnimation() {
    if (visibility != View.VISIBLE) {
        scaleX = 0f
        scaleY = 0f
        show()
    }
    animate().scaleX(1f).scaleY(1f).withEndAction(null).start()
}

/**
 * Shrinks the view to nothing, then hides it.
 */
fun View.hideWithScaleAnimation() {
    if (visibility != View.VISIBLE) return
    animate().scaleX(0f).scaleY(0f).withEndAction { hide() }.start()
}
