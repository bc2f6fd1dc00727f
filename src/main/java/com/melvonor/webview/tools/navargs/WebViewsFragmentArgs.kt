/*
 * Carries four navigation arguments and converts them both ways. toBundle and addToDestination
 * write them under the companion's key strings. fromBundle and fromArguments read them back under
 * the same keys. Both readers throw IllegalArgumentException when either parcelable config is
 * absent, but they never check that the Boolean and Int values are present. Each parcelable read
 * branches on OsUtils.isPostTiramisu() to choose between the class-typed and the untyped
 * getParcelable overload.
 */
package com.melvonor.webview.tools.navargs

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

class WebViewsFragmentArgs constructor(
    remoteConfigObject: RemoteConfigObject,
    loginConfig: LoginConfig,
    isAbleToSendDisplayEventStatus: Boolean,
    webViewActionId: Int
) : SafeArgs {

    val remoteConfigObject: RemoteConfigObject

    val loginConfig: LoginConfig

    val isAbleToSendDisplayEventStatus: Boolean

    val webViewActionId: Int

    /**
     * Copies each constructor parameter into its same-named read-only property, and nothing
     * reassigns them later.
     */
    init {
        this.remoteConfigObject = remoteConfigObject
        this.loginConfig = loginConfig
        this.isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus
        this.webViewActionId = webViewActionId
    }

    /**
     * Stores the two configs as Parcelables and the flag and id as primitives, which matches the
     * getParcelable, getBoolean and getInt reads in fromBundle.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
            WEB_VIEW_ACTION_ID to webViewActionId
        )
    }

    /**
     * Sets each current value as the default of a destination argument, and fromArguments later
     * reads those defaults back by the same keys. The configs pass an explicit ParcelableType,
     * while the flag and id pass only the value.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            REMOTE_CONFIG_EXTRA_KEY,
            navArgumentOf(
                remoteConfigObject,
                NavType.ParcelableType(RemoteConfigObject::class.java)
            )
        )
        destination.addArgument(
            LOGIN_CONFIG,
            navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java))
        )
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(isAbleToSendDisplayEventStatus)
        )
        destination.addArgument(WEB_VIEW_ACTION_ID, navArgumentOf(webViewActionId))
    }

    companion object : SafeArgsCompanion<WebViewsFragmentArgs> {
        /**
         * Writers and readers share these key strings, so changing one stops bundles or
         * destinations built with the old string from being read.
         */
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        /**
         * The stored key string differs from the constant's name, while the error messages below
         * use the constant's name.
         */
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS =
            "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        const val WEB_VIEW_ACTION_ID = "WEB_VIEW_ACTION_ID"

        /**
         * A null bundle throws from requireNotNull before anything is read.
         */
        override fun fromBundle(bundle: Bundle?): WebViewsFragmentArgs {
            requireNotNull(bundle) { "Required value was null." }
            // This first pass only checks that each config is present and throws before any value
            // is built; on older versions the check accepts any Parcelable stored under the key.
            if ((if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else bundle.getParcelable<Parcelable>(REMOTE_CONFIG_EXTRA_KEY)) == null) {
                throw IllegalArgumentException("The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            }
            if ((if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else bundle.getParcelable<Parcelable>(LOGIN_CONFIG)) == null) {
                throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            }

            // Each config is read a second time, and after the checks above the !! reads are
            // reached only when a value is stored under the key.
            val remoteConfigObject: RemoteConfigObject =
                if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(
                        REMOTE_CONFIG_EXTRA_KEY,
                        RemoteConfigObject::class.java
                    )!!
                } else {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY)!!
                }


            val loginConfig: LoginConfig =
                if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)!!
                } else {
                    bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)!!
                }

            // getBoolean and getInt return false and 0 for a missing key, so a bundle holding only
            // the two configs yields false for the flag and 0 for webViewActionId.
            val isAbleToSendDisplayEventStatus =
                bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS)
            val webViewActionId = bundle.getInt(WEB_VIEW_ACTION_ID)
            return WebViewsFragmentArgs(
                remoteConfigObject,
                loginConfig,
                isAbleToSendDisplayEventStatus,
                webViewActionId
            )
        }

        /**
         * Rebuilds the arguments from the defaults that addToDestination registered, and a null
         * map throws from requireNotNull.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): WebViewsFragmentArgs {
            requireNotNull(arguments) { "Required value was null." }

            if (arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue !is RemoteConfigObject) {
                throw IllegalArgumentException("The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            }
            // The remote config must be a RemoteConfigObject, but the login config is only checked
            // for non-null, so a default of another type passes here and then fails at the as cast
            // below.
            if (arguments[LOGIN_CONFIG]?.defaultValue == null) {
                throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            }
            // The flag and id are cast with as to non-null Boolean and Int, so a missing entry or
            // a null default throws at this cast instead of falling back to false or 0.
            return WebViewsFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                isAbleToSendDisplayEventStatus =
                    arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
                webViewActionId = arguments[WEB_VIEW_ACTION_ID]?.defaultValue as Int,
            )
        }
    }
}
