/*
 * Carries a Facebook fragment destination's arguments (remote config, login config, a key string
 * and a flag for sending display-event status) between a typed object, a Bundle and NavDestination
 * arguments. toBundle and fromBundle form a write/read pair keyed by the companion constants.
 * addToDestination stores each value as a NavArgument default, and fromArguments reads those
 * defaults back. Both readers throw IllegalArgumentException when a required entry is missing.
 */
package com.melvonor.facebook.utils.navargs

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

class FacebookFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val key: String,
    val isAbleToSendDisplayEventStatus: Boolean = true
) : SafeArgs{
    /**
     * The keys match those fromBundle reads, so a bundle made here round-trips all four values,
     * including the flag.
     */
    override fun toBundle(): Bundle = bundleOf(
        REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
        LOGIN_CONFIG to loginConfig,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
        FACEBOOK_KEY to key
    )

    /**
     * Each value becomes the default of a NavArgument. The two configs are declared with
     * ParcelableType; the flag and key are passed to navArgumentOf without an explicit type.
     * fromArguments later reads these defaults by the same keys.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(REMOTE_CONFIG_EXTRA_KEY ,
            navArgumentOf(remoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java))
        )
        destination.addArgument(LOGIN_CONFIG ,
            navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java))
        )
        destination.addArgument(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS ,
            navArgumentOf( isAbleToSendDisplayEventStatus)
        )
        destination.addArgument(FACEBOOK_KEY ,
            navArgumentOf( key)
        )
    }

    /**
     * These constants are the keys shared by all writers and readers. The key string stored for
     * LOGIN_CONFIG is "LOGIN_CONFIG_EXTRA_KEY", not the constant's name.
     */
    companion object : SafeArgsCompanion<FacebookFragmentArgs> {
        private const val TAG: String = "FacebookFragmentArgs"
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        const val FACEBOOK_KEY = "FACEBOOK_KEY"
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        /**
         * The steps are a null bundle check, then per-entry non-null validation, then
         * construction. The flag is the only entry allowed to be absent.
         */
        override fun fromBundle(bundle: Bundle?): FacebookFragmentArgs {
            requireNotNull(bundle)
            // The typed getParcelable overload is only used from Tiramisu on
            requireNotNull(
                if (OsUtils.isPostTiramisu()) bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                else bundle.getParcelable<Parcelable>(REMOTE_CONFIG_EXTRA_KEY)
            ) {
                "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }
            requireNotNull(
                if (OsUtils.isPostTiramisu()) bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                else bundle.getParcelable<Parcelable>(LOGIN_CONFIG)
            ) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }
            // getString gives null both when the key is absent and when the stored value is not a
            // String, so either case fails here.
            requireNotNull(bundle.getString(FACEBOOK_KEY)){
                "The entry YOUTUBE_KEY must be a non null String"
            }
            // Entries are read again after validation. Before Tiramisu the untyped call returns a
            // plain Parcelable, hence the casts. A missing flag reads as true, like the constructor
            // default.
            return FacebookFragmentArgs(
                remoteConfigObject = (if (OsUtils.isPostTiramisu()) bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                    else bundle.getParcelable<Parcelable>(REMOTE_CONFIG_EXTRA_KEY))!! as RemoteConfigObject,
                loginConfig = (if (OsUtils.isPostTiramisu()) bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                    else bundle.getParcelable<Parcelable>(LOGIN_CONFIG))!! as LoginConfig,
                key = bundle.getString(FACEBOOK_KEY) as String,
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true)
            )
        }

        /**
         * Every value is taken from a NavArgument's defaultValue, as set by addToDestination.
         */
        override fun fromArguments(arguments: Map<String, @JvmSuppressWildcards NavArgument>?): FacebookFragmentArgs {
            requireNotNull(arguments)
            // The remote config is type-checked with is. The next two checks only reject null, so
            // their types are enforced by the casts below.
            require(arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject) {
                "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }
            require(arguments[LOGIN_CONFIG]?.defaultValue != null) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }
            require(arguments[FACEBOOK_KEY]?.defaultValue != null) {
                "The entry YOUTUBE_KEY must be a non null String"
            }
            // Unlike fromBundle, the flag has no fallback here.
            // IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS must be present with a Boolean default, or the
            // final cast fails.
            return FacebookFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                key = arguments[FACEBOOK_KEY]?.defaultValue as String,
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean
            )
        }
    }
}
