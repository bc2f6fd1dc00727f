/*
 * Carries four navigation arguments for a transport-type screen: a remote config object, a login
 * config, a campus URL and a type string. toBundle packs them under the companion's key constants,
 * and addToDestination attaches them to a NavDestination as NavArguments. The companion rebuilds
 * an instance either from a Bundle or from a destination's argument map. Both rebuild paths check
 * all four entries first and throw IllegalArgumentException at the first one that fails. The keys
 * used for writing and for reading must therefore stay identical.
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

class TransportTypeFragmentArgs constructor(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val campusUrl: String,
    val type: String
) : SafeArgs {
    /**
     * Both configs go in as Parcelables and both strings as plain strings, each under its
     * companion key. fromBundle reads these exact keys back.
     */
    override fun toBundle(): Bundle = bundleOf(
        REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
        LOGIN_CONFIG to loginConfig,
        CONFIG_TRANSPORT_TYPE_CAMPUS_URL to campusUrl,
        CONFIG_TRANSPORT_TYPE to type,
    )

    /**
     * fromArguments reads each entry back through NavArgument.defaultValue, so the argument built
     * here for each key must carry the value there. The NavType given with it matches how that
     * value is typed.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(REMOTE_CONFIG_EXTRA_KEY,
            navArgumentOf(remoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java)))
        destination.addArgument(LOGIN_CONFIG,
            navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java)))
        destination.addArgument(CONFIG_TRANSPORT_TYPE_CAMPUS_URL,
            navArgumentOf(campusUrl, NavType.StringType))
        destination.addArgument(CONFIG_TRANSPORT_TYPE,
            navArgumentOf(type, NavType.StringType))
    }

    companion object : SafeArgsCompanion<TransportTypeFragmentArgs> {
        internal const val REMOTE_CONFIG_EXTRA_KEY: String = "REMOTE_CONFIG_EXTRA_KEY"
        /**
         * The constant's name differs from the string it holds. The bundle key is the string
         * "LOGIN_CONFIG_EXTRA_KEY", so any code reading by literal must use that string.
         */
        internal const val LOGIN_CONFIG: String = "LOGIN_CONFIG_EXTRA_KEY"

        internal const val CONFIG_TRANSPORT_TYPE_CAMPUS_URL: String = "CONFIG_TRANSPORT_TYPE_CAMPUS_URL"
        internal const val CONFIG_TRANSPORT_TYPE: String = "CONFIG_TRANSPORT_TYPE"

        /**
         * The branches for older releases call the untyped getParcelable and getSerializable
         * overloads, which are deprecated.
         */
        @Suppress("DEPRECATION")
        override fun fromBundle(bundle: Bundle?): TransportTypeFragmentArgs {
            // A null bundle fails at once, before any key is read.
            if (bundle == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            // When OsUtils.isPostTiramisu() is true, the class-typed getParcelable overload is
            // used; otherwise the untyped one. Both yield null for an absent key.
            if (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)
                } == null) {
                throw IllegalArgumentException("The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            }
            if (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    bundle.getParcelable(LOGIN_CONFIG)
                } == null) {
                throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            }
            // The URL check is stricter than the type check below. A campus URL of "" throws here,
            // while a type of "" passes the null-only check at CONFIG_TRANSPORT_TYPE.
            if ((if (OsUtils.isPostTiramisu()) {
                    bundle.getSerializable(CONFIG_TRANSPORT_TYPE_CAMPUS_URL, String::class.java)
                } else {
                    bundle.getSerializable(CONFIG_TRANSPORT_TYPE_CAMPUS_URL) as? String
                }).isNullOrEmpty()) {
                throw IllegalArgumentException("The entry CONFIG_TRANSPORT_TYPE_CAMPUS_URL must be a non empty String")
            }
            if ((if (OsUtils.isPostTiramisu()) {
                    bundle.getSerializable(CONFIG_TRANSPORT_TYPE, String::class.java)
                } else {
                    bundle.getSerializable(CONFIG_TRANSPORT_TYPE) as? String
                }) == null) {
                throw IllegalArgumentException("The entry CONFIG_TRANSPORT_TYPE must be a non null String")
            }
            // Each value is fetched a second time from the same bundle. The !! assertions cannot
            // fire, because the checks above already proved every value non-null.
            return TransportTypeFragmentArgs(
                remoteConfigObject = if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)!!
                    } else {
                        bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)!!
                    },
                loginConfig = if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)!!
                    } else {
                        bundle.getParcelable(LOGIN_CONFIG)!!
                    },
                campusUrl = if (OsUtils.isPostTiramisu()) {
                        bundle.getSerializable(CONFIG_TRANSPORT_TYPE_CAMPUS_URL, String::class.java)!!
                    } else {
                        (bundle.getSerializable(CONFIG_TRANSPORT_TYPE_CAMPUS_URL) as? String)!!
                    },
                type = if (OsUtils.isPostTiramisu()) {
                        bundle.getSerializable(CONFIG_TRANSPORT_TYPE, String::class.java)!!
                    } else {
                        (bundle.getSerializable(CONFIG_TRANSPORT_TYPE) as? String)!!
                    },
            )
        }

        /**
         * Values come from each NavArgument's defaultValue, which is where addToDestination stores
         * them. A null map, or a missing key making the safe call yield null, throws.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?):
            TransportTypeFragmentArgs {
            if (arguments == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            // This check tests the type, not just for null, so an entry holding some other object
            // is rejected here rather than at the cast below.
            if (arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue !is RemoteConfigObject) {
                throw IllegalArgumentException("The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            }
            if (arguments[LOGIN_CONFIG]?.defaultValue == null) {
                throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            }
            // The same empty-string rule as fromBundle: a default of "" or a non-String value
            // throws.
            if ((arguments[CONFIG_TRANSPORT_TYPE_CAMPUS_URL]?.defaultValue as? String).isNullOrEmpty()) {
                throw IllegalArgumentException("The entry CONFIG_TRANSPORT_TYPE_CAMPUS_URL must be a non empty String")
            }
            // Only null or a non-String is rejected here; an empty type string is accepted.
            if ((arguments[CONFIG_TRANSPORT_TYPE]?.defaultValue as? String) == null) {
                throw IllegalArgumentException("The entry CONFIG_TRANSPORT_TYPE must be a non null String")
            }
            return TransportTypeFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                campusUrl = arguments[CONFIG_TRANSPORT_TYPE_CAMPUS_URL]?.defaultValue as String,
                type = arguments[CONFIG_TRANSPORT_TYPE]?.defaultValue as String,
            )
        }
    }
}
