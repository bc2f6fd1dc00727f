/*
 * Sets the terms-of-use arguments on the navigation destination; both methods mutate the
 * destination and return that same instance.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.core.cgu.utils.navargs.CguFragmentArgs
import com.melvonor.melvonor.R
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.melvonor.presentation.MultiSchoolHelper

/**
 * Public: the terms chosen on the login screen (the navigate bundle); refusing goes back to login.
 * Private: the current school's terms; refusing logs out.
 */
class CguConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // Keeps the terms the caller put in the bundle and overrides only the destination id used
        // to return to login.
        CguFragmentArgs.fromBundle(arguments)
            .copy(loginFragmentDestinationId = R.id.action_cguFragment_to_loginFragment)
            .addToDestination(destination)
        return destination
    }

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        val multiSchoolHelper = MultiSchoolHelper(this)
        // Ignores the incoming bundle: the terms and their version come from the current school,
        // and a refusal targets the logout action.
        CguFragmentArgs(
            cguRef = multiSchoolHelper.cguRes,
            cguVersionRef = multiSchoolHelper.cguVersionRes,
            logoutActionDestinationId = R.id.logoutAction
        ).addToDestination(destination)
        return destination
    }
}
