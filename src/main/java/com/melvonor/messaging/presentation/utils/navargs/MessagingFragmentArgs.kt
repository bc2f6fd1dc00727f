/*
 * Carries the messaging screen's three navigation arguments and converts them to and from a Bundle
 * and a NavDestination's argument map. toBundle and fromBundle use the same three keys, as do
 * addToDestination and fromArguments, where values travel as each argument's default value. Both
 * readers throw IllegalArgumentException without the remote config, but they treat a missing
 * boolean differently.
 */
package com.melvonor.messaging.presentation.utils.navargs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion

/**
 * isDashboardFragment defaults to false, while isAbleToSendDisplayEventStatus must always be
 * given.
 */
class MessagingFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val isDashboardFragment: Boolean = false,
    val isAbleToSendDisplayEventStatus: Boolean
) : SafeArgs {

    override fun toBundle(): Bundle = bundleOf(
        REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
        DASHBOARD_FRAGMENT_KEY to isDashboardFragment,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus
    )

    /**
     * Each value becomes a NavArgument built by navArgumentOf from its current value, and
     * fromArguments reads it back as that argument's defaultValue; the remote config needs an
     * explicit ParcelableType.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            argumentName = REMOTE_CONFIG_EXTRA_KEY,
            argument = navArgumentOf(remoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java))
        )
        destination.addArgument(
            argumentName = DASHBOARD_FRAGMENT_KEY,
            argument = navArgumentOf(isDashboardFragment)
        )
        destination.addArgument(
            argumentName = IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            argument = navArgumentOf(isAbleToSendDisplayEventStatus)
        )
    }

    companion object : SafeArgsCompanion<MessagingFragmentArgs> {
        /**
         * All four conversion methods share these constants, so a key changed here stays
         * consistent between writing and reading.
         */
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        const val DASHBOARD_FRAGMENT_KEY = "DASHBOARD_FRAGMENT_KEY"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        override fun fromBundle(bundle: Bundle?): MessagingFragmentArgs {
            requireNotNull(bundle)
            // On newer OS versions the class-typed getParcelable overload is used, and on older
            // ones the untyped one. Either gives null for an absent key, which then throws.
            val remoteConfigObject = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(
                    REMOTE_CONFIG_EXTRA_KEY,
                    RemoteConfigObject::class.java
                )
            } else {
                bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY)
            }
                ?: throw IllegalArgumentException("The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            // getBoolean returns false for an absent key, so a bundle holding only the remote
            // config yields two false flags.
            val dashboardFragment = bundle.getBoolean(DASHBOARD_FRAGMENT_KEY)
            val isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS)

            return MessagingFragmentArgs(remoteConfigObject, dashboardFragment, isAbleToSendDisplayEventStatus)
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): MessagingFragmentArgs {
            requireNotNull(arguments)
            // A missing argument, a null default or a default of another type all fail this check
            // and throw.
            val remoteConfigObject = if (arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject) {
                arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject
            } else {
                throw IllegalArgumentException("The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            }
            // Unlike fromBundle, absent booleans get no false default here: a null defaultValue
            // makes the cast to Boolean throw.
            val dashboardFragment = arguments[DASHBOARD_FRAGMENT_KEY]?.defaultValue as Boolean
            val isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean

            return MessagingFragmentArgs(remoteConfigObject, dashboardFragment, isAbleToSendDisplayEventStatus)
        }
    }
}
