package com.melvonor.quickaccess.presentation.utils

import android.content.Context
import com.melvonor.core.presentation.extensions.goToGoogleMaps

/**
 * Opens a quick-access location in the maps app.
 */
object MapUtils : com.melvonor.directory.presentation.utils.MapUtils {
    override fun toMap(context: Context, query: String) = context.goToGoogleMaps(query)
}
