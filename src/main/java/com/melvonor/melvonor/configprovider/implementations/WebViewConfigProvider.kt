package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl

/**
 * The web view reads its url, title and headers from the navigate bundle: nothing to add.
 */
class WebViewConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination = destination

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination = destination
}
