package com.melvonor.core.presentation

import android.os.Bundle
import androidx.navigation.NavDestination

/**
 * Prepares each destination that [activity] navigates to and gives the title to show for it.
 */
interface AbstractRouter {
    fun configureDestination(activity: MainActivity, destination: NavDestination, arguments: Bundle?): String
}
