/*
 * Attaches campus map arguments to the destination. The private preparation reuses the public one,
 * so both sections build identical arguments.
 */
package com.melvonor.melvonor.configprovider.implementations

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import com.melvonor.melvonor.configprovider.ConfigProviderAbstractImpl
import com.melvonor.visioglobe.presentation.models.VisioglobeModel
import com.melvonor.visioglobe.tools.navargs.VisioglobeFragmentArgs

/**
 * The campus maps. A map list or a place sent with the navigation (planning, directory) wins over
 * the defaults, since the map screen reads only the destination's arguments.
 */
class VisioglobeConfigProvider(context: Context) : ConfigProviderAbstractImpl(context) {

    override fun preparePublicDestination(destination: NavDestination, arguments: Bundle?): NavDestination {
        // The bundle is parsed only when it holds the map-info key. A null bundle, or one without
        // that key, leaves sent null, and the two default maps are used.
        val sent = arguments?.takeIf { it.containsKey(VisioglobeFragmentArgs.VISIOGLOBE_INFO) }
            ?.let { VisioglobeFragmentArgs.fromBundle(it) }
        VisioglobeFragmentArgs(
            visioglobeInfo = sent?.visioglobeInfo ?: getVisioGlobeMapList(),
            isAbleToSendDisplayEventStatus = destination.arguments["IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"]?.defaultValue as? Boolean ?: true,
            place = arguments?.getString(VisioglobeFragmentArgs.PLACE) ?: ""
        ).addToDestination(destination)
        return destination
    }

    override fun preparePrivateDestination(destination: NavDestination, arguments: Bundle?): NavDestination =
        preparePublicDestination(destination, arguments)

    companion object {
        // Default list of two maps, the campus and the sports centre, each with the same value for
        // hash and slug.
        fun getVisioGlobeMapList(): List<VisioglobeModel> = listOf(
            VisioglobeModel(name = "Campus", hash = "campus", slug = "campus"),
            VisioglobeModel(name = "Sports centre", hash = "sports-centre", slug = "sports-centre")
        )
    }
}
