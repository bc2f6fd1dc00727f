/*
 * Carries the arguments for a transport screen and moves them into and out of navigation data.
 * toBundle writes five entries under the companion's keys, addToDestination registers the same
 * values as argument defaults on a NavDestination, and the companion rebuilds an instance from
 * either a Bundle or a destination's argument map. Both readers validate the required entries with
 * require before constructing, so a missing or mistyped entry throws IllegalArgumentException
 * instead of producing a partial object. The campus lists travel as String arrays and are read
 * back as lists.
 */
package com.melvonor.transport.utils.navargs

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
 * The flag defaults to true here and also when the Bundle lacks its key in fromBundle, so both
 * paths agree when it is never set.
 */
class TransportFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val arrayCampusName: List<String>,
    val arrayCampusUrl: List<String>,
    val isAbleToSendDisplayEventStatus: Boolean = true,
) : SafeArgs {

    /**
     * The lists are turned into arrays because a Bundle holds arrays rather than Kotlin lists;
     * fromBundle reads them back with getSerializable and filters to Strings.
     */
    override fun toBundle(): Bundle =
        bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            CONFIG_TRANSPORT_CAMPUS_NAME to arrayCampusName.toTypedArray(),
            CONFIG_TRANSPORT_CAMPUS_URL to arrayCampusUrl.toTypedArray(),
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus
        )

    /**
     * Each value is stored as the default of a NavArgument, which is where fromArguments later
     * reads it, so the value types here must match the casts made there.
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
        // Both campus arrays use SerializableArrayType of String, matching the Array check in
        // fromArguments.
        destination.addArgument(
            CONFIG_TRANSPORT_CAMPUS_NAME,
            navArgumentOf(arrayCampusName.toTypedArray(), NavType.SerializableArrayType(String::class.java))
        )
        destination.addArgument(
            CONFIG_TRANSPORT_CAMPUS_URL,
            navArgumentOf(arrayCampusUrl.toTypedArray(), NavType.SerializableArrayType(String::class.java))
        )
        // Unlike the other four entries, no NavType is passed here; fromArguments casts this
        // default directly to Boolean.
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(isAbleToSendDisplayEventStatus)
        )
    }

    companion object : SafeArgsCompanion<TransportFragmentArgs> {
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        /**
         * The constant name differs from its string value, so read and write through the constant,
         * never the literal.
         */
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val CONFIG_TRANSPORT_CAMPUS_NAME = "CONFIG_TRANSPORT_CAMPUS_NAME"
        const val CONFIG_TRANSPORT_CAMPUS_URL = "CONFIG_TRANSPORT_CAMPUS_URL"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS =
            "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        override fun fromBundle(bundle: Bundle?): TransportFragmentArgs {
            // A null bundle fails here with IllegalArgumentException before any entry is read.
            requireNotNull(bundle)

            // Newer OS versions use the typed getParcelable overload and older ones the untyped
            // one; either returns null when the key is absent or holds another type.
            require(
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject?>(REMOTE_CONFIG_EXTRA_KEY)
                }) != null
            ) { "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }

            require(
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    bundle.getParcelable<LoginConfig?>(LOGIN_CONFIG)
                }) != null
            ) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }

            // The entry passes only if at least one String remains after non-String elements are
            // dropped; an array holding only numbers fails just like an empty one.
            require(
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getSerializable(CONFIG_TRANSPORT_CAMPUS_NAME, Array<Any>::class.java)
                } else {
                    bundle.getSerializable(CONFIG_TRANSPORT_CAMPUS_NAME) as? Array<*>
                })?.filterIsInstance<String>()
                    ?.takeIf { it.isNotEmpty() } != null
            ) { "The entry $CONFIG_TRANSPORT_CAMPUS_NAME must be a non empty List<String>" }

            require(
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getSerializable(CONFIG_TRANSPORT_CAMPUS_URL, Array<Any>::class.java)
                } else {
                    bundle.getSerializable(CONFIG_TRANSPORT_CAMPUS_URL) as? Array<*>
                })?.filterIsInstance<String>()
                    ?.takeIf { it.isNotEmpty() } != null
            ) { "The entry $CONFIG_TRANSPORT_CAMPUS_URL must be a non empty List<String>" }

            // Entries are read again rather than reused from the checks; the !! cannot throw
            // because require already proved both parcelables present, and orEmpty is never
            // reached for the arrays. A missing flag falls back to true.
            return TransportFragmentArgs(
                remoteConfigObject = (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject?>(REMOTE_CONFIG_EXTRA_KEY)
                })!!,
                loginConfig = (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    bundle.getParcelable<LoginConfig?>(LOGIN_CONFIG)
                })!!,
                arrayCampusName =
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getSerializable(CONFIG_TRANSPORT_CAMPUS_NAME, Array<Any>::class.java)
                } else {
                    bundle.getSerializable(CONFIG_TRANSPORT_CAMPUS_NAME) as? Array<*>
                })?.filterIsInstance<String>()
                    .orEmpty(),
                arrayCampusUrl =
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getSerializable(CONFIG_TRANSPORT_CAMPUS_URL, Array<Any>::class.java)
                } else {
                    bundle.getSerializable(CONFIG_TRANSPORT_CAMPUS_URL) as? Array<*>
                })?.filterIsInstance<String>()
                    .orEmpty(),
                isAbleToSendDisplayEventStatus =
                bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true)
            )
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): TransportFragmentArgs {
            // A null map fails here, before any lookup.
            requireNotNull(arguments)

            // A missing key and a null default both fail this type test, since is on null is
            // false.
            require(
                arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject
            ) { "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }

            // This check tests only for a non-null default, not its type; the cast in the
            // constructor call below does the type conversion.
            require(
                arguments[LOGIN_CONFIG]?.defaultValue != null
            ) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }

            // Same rule as in fromBundle: the default must be an array holding at least one
            // String.
            require(
                arguments[CONFIG_TRANSPORT_CAMPUS_NAME]?.defaultValue
                    ?.let { value ->
                        (value as? Array<*>)?.filterIsInstance<String>()
                            ?.takeIf { it.isNotEmpty() }
                    } != null
            ) { "The entry $CONFIG_TRANSPORT_CAMPUS_NAME must be a non empty List<String>" }

            require(
                arguments[CONFIG_TRANSPORT_CAMPUS_URL]?.defaultValue
                    ?.let { value ->
                        (value as? Array<*>)?.filterIsInstance<String>()
                            ?.takeIf { it.isNotEmpty() }
                    } != null
            ) { "The entry $CONFIG_TRANSPORT_CAMPUS_URL must be a non empty List<String>" }

            // There is no require for the flag, and no true fallback as in fromBundle; if that
            // argument is missing, the cast to Boolean throws.
            return TransportFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                arrayCampusName =
                (arguments[CONFIG_TRANSPORT_CAMPUS_NAME]?.defaultValue as? Array<*>)
                    ?.filterIsInstance<String>()
                    .orEmpty(),
                arrayCampusUrl =
                (arguments[CONFIG_TRANSPORT_CAMPUS_URL]?.defaultValue as? Array<*>)
                    ?.filterIsInstance<String>()
                    .orEmpty(),
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean
            )
        }
    }
}
