/*
 * Routes a navigation destination to a public or private preparation step based on a flag.
 * Implementers define both steps.
 */
package com.melvonor.core.presentation.configprovider

import android.os.Bundle
import androidx.navigation.NavDestination

interface ConfigProvider {

    fun prepareDestination(
        isPrivateDestination: Boolean,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        if (isPrivateDestination) {
            preparePrivateDestination(destination, arguments)
        } else {
            preparePublicDestination(destination, arguments)
        }
    }

    /**
     * Both steps receive the destination and arguments exactly as passed to prepareDestination;
     * arguments may be null.
     */
    fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination
    fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination

}
