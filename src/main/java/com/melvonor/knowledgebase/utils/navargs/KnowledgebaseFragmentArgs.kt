/*
 * Carries the arguments for the knowledge base screen across Android navigation and rebuilds them
 * on the other side. An instance is written either into a Bundle by toBundle or onto a
 * NavDestination as argument defaults by addToDestination. The companion reverses each path, with
 * fromBundle for bundles and fromArguments for a destination's argument map. Both directions share
 * the key constants in the companion, so a key changed on one side must stay matched on the other.
 * Before building the object, each reader checks the three Parcelable configs and the two Int
 * entries that must be non-zero, and throws IllegalArgumentException on the first check that
 * fails.
 */
package com.melvonor.knowledgebase.utils.navargs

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

/**
 * The three config objects and both web view action ids have no defaults and must be given by the
 * caller. maxSelection defaults to Int.MAX_VALUE, which passes the non-zero check in both readers.
 */
data class KnowledgebaseFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val profileRemoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val navFragment: Int,
    val isAbleToSendDisplayEventStatus: Boolean = true,
    val maxSelection: Int = Int.MAX_VALUE,
    val noCache: Boolean = false,
    val webViewActionId: Int,
    val webViewDetailsActionId: Int,
    val enableProfile: Boolean = false,
) : SafeArgs {

    /**
     * Puts every field under its companion key in one Bundle, and bundleOf picks the put method
     * from each value's runtime type, so the configs go in as Parcelables and the ids as Ints.
     * fromBundle reads this layout back, so a round trip with navFragment = 0 or maxSelection = 0
     * fails there with IllegalArgumentException.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            CONFIG_PROFILER to profileRemoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            NAV_FRAGMENT to navFragment,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
            MAX_SELECTION to maxSelection,
            NO_CACHE to noCache,
            WEB_VIEW_ACTION_ID to webViewActionId,
            WEB_VIEW_DETAILS_ACTION_ID to webViewDetailsActionId,
            ENABLE_PROFILE to enableProfile,
        )
    }

    /**
     * Registers each field as a named argument on the destination, passing the field's value to
     * navArgumentOf. fromArguments later reads the values back from each argument's defaultValue,
     * so both must use the same keys.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            REMOTE_CONFIG_EXTRA_KEY,
            navArgumentOf(
                remoteConfigObject,
                NavType.ParcelableType(
                    RemoteConfigObject::class.java,
                ),
            ),
        )
        destination.addArgument(
            CONFIG_PROFILER,
            navArgumentOf(
                profileRemoteConfigObject,
                NavType.ParcelableType(
                    RemoteConfigObject::class.java,
                ),
            ),
        )
        destination.addArgument(
            LOGIN_CONFIG,
            navArgumentOf(
                loginConfig,
                NavType.ParcelableType(
                    LoginConfig::class.java,
                ),
            ),
        )
        // Only this entry is declared with NavType.ReferenceType, marking navFragment as a
        // resource reference. The other scalars pass no explicit type.
        destination.addArgument(
            NAV_FRAGMENT,
            navArgumentOf(
                navFragment,
                NavType.ReferenceType,
            ),
        )
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(
                isAbleToSendDisplayEventStatus,
            ),
        )
        destination.addArgument(
            MAX_SELECTION,
            navArgumentOf(
                maxSelection,
            ),
        )
        destination.addArgument(
            NO_CACHE,
            navArgumentOf(
                noCache,
            ),
        )
        destination.addArgument(
            WEB_VIEW_ACTION_ID,
            navArgumentOf(
                webViewActionId,
            ),
        )
        destination.addArgument(
            WEB_VIEW_DETAILS_ACTION_ID,
            navArgumentOf(
                webViewDetailsActionId,
            ),
        )
        destination.addArgument(
            ENABLE_PROFILE,
            navArgumentOf(
                enableProfile,
            ),
        )
    }

    /**
     * Holds the bundle keys and the two readers required by SafeArgsCompanion.
     */
    companion object : SafeArgsCompanion<KnowledgebaseFragmentArgs> {

        private const val TAG = "KnowledgebaseFragmentArgs"
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        const val CONFIG_PROFILER = "CONFIG_PROFILER"
        /**
         * The constant name and its stored key differ, so other code must use the constant rather
         * than the literal text LOGIN_CONFIG.
         */
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val NAV_FRAGMENT = "NAV_FRAGMENT"
        const val MAX_SELECTION = "MAX_SELECTION"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        const val NO_CACHE = "NO_CACHE"
        const val WEB_VIEW_ACTION_ID = "WEB_VIEW_ACTION_ID"
        const val WEB_VIEW_DETAILS_ACTION_ID = "WEB_VIEW_DETAILS_ACTION_ID"
        const val ENABLE_PROFILE = "ENABLE_PROFILE"

        /**
         * The suppression covers the untyped getParcelable calls used below Android 13, which are
         * deprecated on newer platforms.
         */
        @Suppress("DEPRECATION")
        override fun fromBundle(bundle: Bundle?): KnowledgebaseFragmentArgs {
            // A null bundle throws IllegalArgumentException here, before any entry is read.
            requireNotNull(bundle)

            // The typed getParcelable overload only exists from Android 13 (Tiramisu) on
            require(
                (
                    if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>(REMOTE_CONFIG_EXTRA_KEY)
                    }
                    ) != null,
            ) {
                "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }

            require(
                (
                    if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(CONFIG_PROFILER, RemoteConfigObject::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>(CONFIG_PROFILER)
                    }
                    ) != null,
            ) {
                "The entry $CONFIG_PROFILER must be a non null RemoteConfigObject"
            }

            require(
                (
                    if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>(LOGIN_CONFIG)
                    }
                    ) != null,
            ) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }

            // getInt returns 0 for a missing key, so this check rejects both an absent entry and
            // an explicit zero. For example, a bundle holding NAV_FRAGMENT = 0 throws here before
            // maxSelection is examined.
            require(bundle.getInt(NAV_FRAGMENT) != 0) {
                "The entry $NAV_FRAGMENT must be a non zero Int"
            }

            require(bundle.getInt(MAX_SELECTION) != 0) {
                "The entry $MAX_SELECTION must be a non zero Int"
            }

            // The three configs are read a second time for construction, and declaring them as
            // Parcelable? lets both branches share one type. The !! calls cannot fail, because the
            // same keys passed the null checks above. On older Android, though, the check accepts
            // any Parcelable, so a value of another class fails at the casts below with
            // ClassCastException.
            val remoteConfigObject: Parcelable? = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
            } else {
                bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)
            }
            val profileRemoteConfigObject: Parcelable? = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(CONFIG_PROFILER, RemoteConfigObject::class.java)
            } else {
                bundle.getParcelable(CONFIG_PROFILER)
            }
            val loginConfig: Parcelable? = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
            } else {
                bundle.getParcelable(LOGIN_CONFIG)
            }

            // A missing Boolean entry reads as false and a missing web view id reads as 0, since
            // getBoolean and getInt return those values when the key is absent. None of these
            // entries is checked above.
            return KnowledgebaseFragmentArgs(
                remoteConfigObject = remoteConfigObject!! as RemoteConfigObject,
                profileRemoteConfigObject = profileRemoteConfigObject!! as RemoteConfigObject,
                loginConfig = loginConfig!! as LoginConfig,
                navFragment = bundle.getInt(NAV_FRAGMENT),
                isAbleToSendDisplayEventStatus = bundle.getBoolean(
                    IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
                ),
                maxSelection = bundle.getInt(MAX_SELECTION),
                noCache = bundle.getBoolean(NO_CACHE),
                webViewActionId = bundle.getInt(WEB_VIEW_ACTION_ID),
                webViewDetailsActionId = bundle.getInt(WEB_VIEW_DETAILS_ACTION_ID),
                enableProfile = bundle.getBoolean(ENABLE_PROFILE),
            )
        }

        /**
         * Rebuilds the arguments from a destination's argument map, as filled by addToDestination,
         * using each entry's defaultValue.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): KnowledgebaseFragmentArgs {
            requireNotNull(arguments)

            // An absent entry gives a null defaultValue, so this is check fails for a missing
            // entry as well as for a value of another type.
            require(arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject) {
                "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }

            require(arguments[CONFIG_PROFILER]?.defaultValue is RemoteConfigObject) {
                "The entry $CONFIG_PROFILER must be a non null RemoteConfigObject"
            }

            // Only nullness is checked here, so a non-null value of another class passes and fails
            // later at the LoginConfig cast.
            require(arguments[LOGIN_CONFIG]?.defaultValue != null) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }

            // The safe cast yields null when the entry is absent or not an Int, and null != 0 is
            // true, so only a stored Int of 0 fails this check.
            require(arguments[NAV_FRAGMENT]?.defaultValue as? Int != 0) {
                "The entry $NAV_FRAGMENT must be a non zero Int"
            }

            require(arguments[MAX_SELECTION]?.defaultValue as? Int != 0) {
                "The entry $MAX_SELECTION must be a non zero Int"
            }

            // Entries not checked above are cast directly, so a missing one makes the cast of null
            // to a non-null type throw, and a value of the wrong type throws ClassCastException.
            return KnowledgebaseFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                profileRemoteConfigObject = arguments[CONFIG_PROFILER]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                navFragment = arguments[NAV_FRAGMENT]?.defaultValue as Int,
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]
                    ?.defaultValue as Boolean,
                maxSelection = arguments[MAX_SELECTION]?.defaultValue as Int,
                noCache = arguments[NO_CACHE]?.defaultValue as Boolean,
                webViewActionId = arguments[WEB_VIEW_ACTION_ID]?.defaultValue as Int,
                webViewDetailsActionId = arguments[WEB_VIEW_DETAILS_ACTION_ID]?.defaultValue as Int,
                enableProfile = arguments[ENABLE_PROFILE]?.defaultValue as Boolean,
            )
        }
    }
}
