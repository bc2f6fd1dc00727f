/*
 * Builds a Custom Tabs intent with theme colours, a shown title, sharing, a hiding URL bar and
 * optional slide animations, then launches it for a deeplink with a plain link as fallback.
 */
package com.melvonor.core.extensions

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.R
import com.google.android.material.color.MaterialColors

/**
 * Default colours are resolved from the Material theme of ctx, and the navigation bar reuses the
 * toolbar colour.
 */
fun CustomTabsIntent.Builder.buildBasicTabs(
    ctx: Context,
    toolbarColor: Int = MaterialColors.getColor(ctx, R.attr.colorPrimary, "colorPrimary"),
    secondaryToolbarColor: Int = MaterialColors.getColor(ctx, R.attr.colorSecondary, "colorSecondary"),
    animate: Boolean = true
): CustomTabsIntent {
    setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder()
        .setToolbarColor(toolbarColor)
        .setSecondaryToolbarColor(secondaryToolbarColor)
        .setNavigationBarColor(toolbarColor)
        .build())
    setShowTitle(true)
    setShareState(CustomTabsIntent.SHARE_STATE_ON)
    setUrlBarHidingEnabled(true)
    if (animate) {
        // Exit animations come from platform resources, entry animations from this module's own
        // resources.
        setExitAnimations(ctx, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        setStartAnimations(ctx, com.melvonor.core.R.anim.slide_in_right, com.melvonor.core.R.anim.slide_out_left)
    }
    return this.build()
}

fun CustomTabsIntent.launchAppOrLink(
    ctx: Context,
    deeplink: String? =null,
    link: String? = null,
) {
    Log.d("TAG", "launchAppOrLink: ${link} 11 $deeplink")
    // Cases: both blank does nothing; only link set opens the link; deeplink set tries the
    // deeplink and, if launching throws, opens link when it is non-null.
    if (deeplink.isNullOrBlank() && link.isNullOrBlank()) return
    if (deeplink.isNullOrBlank() && link.isNotNullOrBlank()) launchUrl(ctx, Uri.parse(link))
    else if (deeplink.isNotNullOrBlank()) {
        try {
            launchUrl(ctx, Uri.parse(deeplink))}
        catch (e: Exception) {
            link?.also { launchUrl(ctx, Uri.parse(it)) }
        }
    }
}
