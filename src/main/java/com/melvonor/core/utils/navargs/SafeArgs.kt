package com.melvonor.core.utils.navargs

import android.os.Bundle
import androidx.navigation.NavDestination

/**
 * Navigation arguments that travel either as a [Bundle] or as the default values of a
 * [NavDestination]'s arguments.
 */
interface SafeArgs {
    fun toBundle(): Bundle

    fun addToDestination(destination: NavDestination)
}
