/*
 * Resolves strings, drawables, dimensions and colors from resource ids through the held context,
 * so callers can fetch resources without holding a context themselves.
 */
package com.melvonor.core.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

class ResourceProvider(private val context: Context) {

    fun getString(@StringRes resId: Int): String = context.getString(resId)

    fun getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    /**
     * The value comes back as a Float in pixels, scaled by the current display metrics.
     */
    fun getDimension(@DimenRes resId: Int) = context.resources.getDimension(resId)

    fun getColor(@ColorRes resId: Int) = ContextCompat.getColor(context, resId)

}
