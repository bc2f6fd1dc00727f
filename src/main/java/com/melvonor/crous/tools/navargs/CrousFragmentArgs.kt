/*
 * Carries a remote config, a login config and a display-event flag into the Crous screen, either
 * as a Bundle or as NavDestination arguments. toBundle and addToDestination write the three values
 * under the companion's keys, and fromBundle and fromArguments read them back by the same keys, so
 * all four must agree on those strings. Both readers throw IllegalArgumentException when either
 * config is missing, while the flag has no presence check.
 */
package com.melvonor.crous.tools.navargs

import android.os.Bundle
import android.os.Parcelable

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

class CrousFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val isAbleToSendDisplayEventStatus: Boolean
) :
    SafeArgs {
    override fun toBundle(): Bundle {
        return bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus
        )
    }

    /**
     * fromArguments later looks these entries up by the same keys and takes each one's
     * defaultValue.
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
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(
                isAbleToSendDisplayEventStatus
            )
        )
    }

    companion object : SafeArgsCompanion<CrousFragmentArgs> {
        @JvmField
        val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"

        @JvmField
        val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"

        @JvmField
        val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        /**
         * The suppression covers the untyped getParcelable used when OsUtils.isPostTiramisu() is
         * false.
         */
        @Suppress("DEPRECATION")
        override fun fromBundle(bundle: Bundle?): CrousFragmentArgs {
            // A null bundle fails here, before any key is read.
            requireNotNull(bundle)
            // On the untyped path, any Parcelable passes this check, so a value of the wrong class
            // fails only at the cast below.
            require(
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(REMOTE_CONFIG_EXTRA_KEY)
                }) != null
            ) {
                "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }
            require(
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(LOGIN_CONFIG)
                }) != null
            ) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }
            // Each parcelable is read again after validation, and the !! cannot fire once the
            // require above has passed.
            val remoteConfigObject = (if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
            } else {
                bundle.getParcelable<Parcelable>(REMOTE_CONFIG_EXTRA_KEY)
            })!! as RemoteConfigObject
            val loginConfig = (if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
            } else {
                bundle.getParcelable<Parcelable>(LOGIN_CONFIG)
            })!! as LoginConfig
            // A missing flag key yields false from getBoolean instead of an error.
            return CrousFragmentArgs(
                remoteConfigObject,
                loginConfig,
                bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS)
            )
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): CrousFragmentArgs {
            requireNotNull(arguments)
            // The remote config entry is type-checked, but the login config entry below is only
            // checked for non-null, so a mistyped value throws at the cast.
            require(arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject) {
                "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }
            require(arguments[LOGIN_CONFIG]?.defaultValue != null) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }
            // A missing flag entry gives null here, and the Boolean cast then throws.
            return CrousFragmentArgs(
                arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean
            )
        }
    }
}
