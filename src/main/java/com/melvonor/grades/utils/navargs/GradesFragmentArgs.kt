/*
 * Moves the grades screen's five arguments between this data class, a Bundle and a navigation
 * destination's argument map. toBundle and addToDestination write each value under a companion
 * key, and fromBundle and fromArguments read them back under the same keys. Before building the
 * object, both readers check the entries that must be present with require, which throws
 * IllegalArgumentException when a check fails. The remote config object, the login config and a
 * non-zero app layout id are the checked entries.
 */
package com.melvonor.grades.utils.navargs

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
import com.melvonor.login.data.dataremote.LoginConfig

data class GradesFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val isAbleToSendDisplayEventStatus: Boolean = true,
    val appLayoutId: Int,
    val enableCreditObtains : Boolean = false
) : SafeArgs {

    companion object : SafeArgsCompanion<GradesFragmentArgs> {
        private const val TAG = "PlanningFragmentArgs"
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        /**
         * Carries appLayoutId despite its name; every reader and writer uses this constant, so the
         * two sides stay matched.
         */
        const val APP_BAR_ID_ARGUMENT_NAME = "APP_BAR_ID_ARGUMENT_NAME"
        /**
         * Private, so only this class writes or reads the credits flag.
         */
        private const val GRADES_ENABLE_CREDITS_KEY = "GRADES_ENABLE_CREDITS_KEY"

        /**
         * Reads each value through the NavArgument's defaultValue, the form in which
         * addToDestination hands values to a destination. The remote config entry must hold a
         * RemoteConfigObject, not just any non-null value.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): GradesFragmentArgs {
            requireNotNull(arguments)
            require(
                arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject
            ) { "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }
            require(
                arguments[LOGIN_CONFIG]?.defaultValue != null
            ) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }
            require(
                arguments[APP_BAR_ID_ARGUMENT_NAME]?.defaultValue != 0
            ) { "The entry APP_BAR_ID_ARGUMENT_NAME must be a non zero value" }

            // The credits flag uses a safe cast with a false fallback, so an absent or non-Boolean
            // entry yields false instead of throwing.
            return GradesFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
                appLayoutId = arguments[APP_BAR_ID_ARGUMENT_NAME]?.defaultValue as Int,
                enableCreditObtains =  (arguments[GRADES_ENABLE_CREDITS_KEY]?.defaultValue as? Boolean) ?: false
            )
        }

        /**
         * On newer OS versions the typed getParcelable(key, Class) is used, otherwise the older
         * untyped overload; reads and checks pick the same branch.
         */
        override fun fromBundle(bundle: Bundle?): GradesFragmentArgs {
            requireNotNull(bundle)
            require(
                (if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    REMOTE_CONFIG_EXTRA_KEY,
                    RemoteConfigObject::class.java
                ) else bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)) != null
            ) { "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }
            require(
                (if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    LOGIN_CONFIG,
                    LoginConfig::class.java
                ) else bundle.getParcelable(LOGIN_CONFIG)) != null
            ) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }
            // getInt returns 0 for an absent key, so this check also rejects a bundle without the
            // id.
            require(
                bundle.getInt(APP_BAR_ID_ARGUMENT_NAME) != 0
            ) { "The entry APP_BAR_ID_ARGUMENT_NAME must be a non zero value" }

            // The !! reads repeat the checks above, so they cannot be null here. A missing
            // display-event flag reads as true, like the constructor default.
            return GradesFragmentArgs(
                remoteConfigObject = (if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    REMOTE_CONFIG_EXTRA_KEY,
                    RemoteConfigObject::class.java
                ) else bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY))!!,
                loginConfig = (if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    LOGIN_CONFIG,
                    LoginConfig::class.java
                ) else bundle.getParcelable<LoginConfig>(LOGIN_CONFIG))!!,
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
                appLayoutId = bundle.getInt(APP_BAR_ID_ARGUMENT_NAME),
                enableCreditObtains = bundle.getBoolean(GRADES_ENABLE_CREDITS_KEY)
            )
        }
    }

    /**
     * bundleOf stores each value by its runtime type, so the two config objects land as
     * Parcelables and fromBundle can read them with getParcelable. A round trip returns an equal
     * object only when appLayoutId is non-zero: with appLayoutId = 0 the bundle is written, but
     * fromBundle fails its require.
     */
    override fun toBundle(): Bundle = bundleOf(
        REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
        LOGIN_CONFIG to loginConfig,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
        APP_BAR_ID_ARGUMENT_NAME to appLayoutId,
        GRADES_ENABLE_CREDITS_KEY to enableCreditObtains
    )

    /**
     * Registers the values on the destination under the same keys that fromArguments looks up; the
     * two config objects get an explicit ParcelableType.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            REMOTE_CONFIG_EXTRA_KEY, navArgumentOf(
                remoteConfigObject,
                NavType.ParcelableType(RemoteConfigObject::class.java)
            )
        )

        destination.addArgument(
            LOGIN_CONFIG, navArgumentOf(
                loginConfig,
                NavType.ParcelableType(LoginConfig::class.java)
            )
        )

        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(value = isAbleToSendDisplayEventStatus)
        )

        destination.addArgument(
            APP_BAR_ID_ARGUMENT_NAME, navArgumentOf(value = appLayoutId)
        )
        // Uses the same private key that fromArguments and fromBundle read, where an absent flag
        // falls back to false.
        destination.addArgument(
            GRADES_ENABLE_CREDITS_KEY,navArgumentOf(value = enableCreditObtains)
        )
    }
}
