/*
 * Carries the arguments of a YouTube screen between navigation calls: a RemoteConfigObject, a
 * LoginConfig, a key string and a display-event flag. toBundle writes them under the companion's
 * constant keys, and fromBundle reads the same keys back, so the two sides must change together.
 * addToDestination registers the same four values on a NavDestination, and fromArguments rebuilds
 * the object from the defaultValue of each NavArgument in such a map.
 */
package com.melvonor.youtube.utils.navargs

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

class YoutubeFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val key: String,
    val isAbleToSendDisplayEventStatus: Boolean = true
) : SafeArgs {

    /**
     * These keys must match the ones fromBundle reads; renaming a constant changes both sides at
     * once.
     */
    override fun toBundle(): Bundle = bundleOf(
        REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
        LOGIN_CONFIG to loginConfig,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
        YOUTUBE_KEY to key
    )


    /**
     * Each value becomes a NavArgument built by navArgumentOf; the two config objects use
     * ParcelableType with their concrete classes.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            REMOTE_CONFIG_EXTRA_KEY,
            navArgumentOf(remoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java))
        )
        destination.addArgument(
            LOGIN_CONFIG,
            navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java))
        )
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(isAbleToSendDisplayEventStatus)
        )
        destination.addArgument(
            YOUTUBE_KEY,
            navArgumentOf(key)
        )
    }

    companion object : SafeArgsCompanion<YoutubeFragmentArgs> {
        private const val TAG = "TwitterFragmentArgs"

        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        const val YOUTUBE_KEY = "YOUTUBE_KEY"

        /**
         * Throws IllegalArgumentException if the bundle is null, or if the remote config, login
         * config or key is missing; if the flag is absent, it falls back to true.
         */
        override fun fromBundle(bundle: Bundle?): YoutubeFragmentArgs {
            requireNotNull(bundle)
            require(
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(REMOTE_CONFIG_EXTRA_KEY)
                }) != null
            ) { "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }
            require(
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(LOGIN_CONFIG)
                }) != null
            ) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }
            require(bundle.getString(YOUTUBE_KEY) != null) { "The entry YOUTUBE_KEY must be a non null String" }

            // The entries are read again to build the object. The require calls above ensure they
            // are non-null, but on older releases they were only checked as Parcelable, so the
            // casts below throw ClassCastException for an entry of another type.
            val remoteConfig: Parcelable? = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
            } else {
                bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)
            }
            val login: Parcelable? = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
            } else {
                bundle.getParcelable(LOGIN_CONFIG)
            }

            return YoutubeFragmentArgs(
                remoteConfig!! as RemoteConfigObject,
                login!! as LoginConfig,
                bundle.getString(YOUTUBE_KEY) as String,
                bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true)
            )
        }

        /**
         * Only the remote config is type-checked; the login config and key are checked for
         * non-null, and the flag's defaultValue is cast straight to Boolean, so a missing flag
         * entry makes that cast throw.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): YoutubeFragmentArgs {
            requireNotNull(arguments)
            require(arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject) {
                "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }
            require(arguments[LOGIN_CONFIG]?.defaultValue != null) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }
            require(arguments[YOUTUBE_KEY]?.defaultValue != null) {
                "The entry YOUTUBE_KEY must be a non null String"
            }

            return YoutubeFragmentArgs(
                arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                arguments[YOUTUBE_KEY]?.defaultValue as String,
                arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean
            )
        }
    }
}
