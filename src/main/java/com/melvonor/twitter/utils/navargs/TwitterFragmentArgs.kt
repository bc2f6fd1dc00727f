/*
 * Carries a remote config, a login config, a string key and a display-event flag into a navigation
 * destination, either as a Bundle or as arguments declared on a NavDestination. toBundle and
 * fromBundle share the companion's key constants, and so do addToDestination and fromArguments.
 * Each reader rebuilds the object only after checking that the required entries are present.
 */
package com.melvonor.twitter.utils.navargs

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

/**
 * The display flag defaults to true, and fromBundle uses the same default when the flag is missing
 * from a bundle.
 */
class TwitterFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val key: String,
    val isAbleToSendDisplayEventStatus: Boolean = true
) : SafeArgs {

    /**
     * All four values are stored under the companion keys, which fromBundle reads back. Renaming a
     * key on only one side makes fromBundle reject the bundle.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
            TWITTER_KEY to key
        )
    }

    /**
     * Each value is declared on the destination through navArgumentOf. fromArguments later reads
     * each one back from its argument's defaultValue.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            REMOTE_CONFIG_EXTRA_KEY,
            navArgumentOf(remoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java))
        )
        destination.addArgument(
            LOGIN_CONFIG, navArgumentOf(
                loginConfig, NavType.ParcelableType(LoginConfig::class.java)
            )
        )
        destination.addArgument(TWITTER_KEY, navArgumentOf(key))
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(isAbleToSendDisplayEventStatus)
        )
    }

    companion object : SafeArgsCompanion<TwitterFragmentArgs> {

        private const val TAG = "TwitterFragmentArgs"

        /**
         * The key strings are what actually go into the bundle and argument map. LOGIN_CONFIG's
         * string differs from its constant name, so a lookup by the literal name "LOGIN_CONFIG"
         * finds nothing.
         */
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val TWITTER_KEY = "TWITTER_KEY"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        /**
         * Throws IllegalArgumentException for a null bundle or a missing config or key. The
         * display flag is not required: it reads as true when it is absent, like the constructor.
         */
        override fun fromBundle(bundle: Bundle?): TwitterFragmentArgs {
            requireNotNull(bundle)
            // On newer releases the typed getParcelable overload is used, and older releases fall
            // back to the deprecated untyped call. Both return null when the entry is absent.
            val remoteConfigObject  = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)
            }
            requireNotNull(remoteConfigObject) {
                "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }
            val loginConfig = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable(LOGIN_CONFIG)
            }
            requireNotNull(loginConfig) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }
            val key = bundle.getString(TWITTER_KEY)
            requireNotNull(key) {
                "The entry YOUTUBE_KEY must be a non null String"
            }

            // The values are read from the bundle again here. The requireNotNull checks above have
            // already ensured each entry is present, so the casts succeed for the same bundle.
            return TwitterFragmentArgs(
                if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)
                } as RemoteConfigObject,
                if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(LOGIN_CONFIG)
                } as LoginConfig,
                bundle.getString(TWITTER_KEY) as String,
                bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true)
            )
        }

        /**
         * Unlike fromBundle, this path gives the display flag no fallback. If
         * IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS has no argument or a null default, the final cast
         * to Boolean throws.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): TwitterFragmentArgs {
            requireNotNull(arguments)
            // The remote config is checked by type, so a value of another class is also rejected
            // here.
            if (arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue !is RemoteConfigObject) {
                throw IllegalArgumentException(
                    "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
                )
            }
            // The login config and key are only checked for null, so a value of the wrong type
            // gets past these checks and fails later at the cast in the constructor call.
            if (arguments[LOGIN_CONFIG]?.defaultValue == null) {
                throw IllegalArgumentException(
                    "The entry LOGIN_CONFIG must be a non null LoginConfig"
                )
            }
            if (arguments[TWITTER_KEY]?.defaultValue == null) {
                throw IllegalArgumentException(
                    "The entry YOUTUBE_KEY must be a non null String"
                )
            }

            return TwitterFragmentArgs(
                arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                arguments[TWITTER_KEY]?.defaultValue as String,
                arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean
            )
        }
    }
}
