/*
 * Carries the document screen's navigation arguments and converts them between a Bundle and
 * navigation-graph arguments. toBundle and addToDestination write the four values under the
 * companion's keys. fromBundle and fromArguments read them back and reject a missing remote
 * config, a missing login config or a zero layout id.
 */
package com.melvonor.document.utils.navargs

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

data class DocumentFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val isAbleToSendDisplayEventStatus: Boolean = true,
    val appLayoutId: Int
) : SafeArgs {

    /**
     * The keys here match those read by fromBundle, so a bundle built here can be read back.
     */
    override fun toBundle() = bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
            APP_BAR_ID_ARGUMENT_NAME to appLayoutId
    )

    /**
     * Each value is stored as the argument's default value, which is what fromArguments later
     * reads.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(REMOTE_CONFIG_EXTRA_KEY, navArgumentOf(remoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java)))
        destination.addArgument(LOGIN_CONFIG, navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java)))
        destination.addArgument(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(isAbleToSendDisplayEventStatus))
        destination.addArgument(APP_BAR_ID_ARGUMENT_NAME, navArgumentOf(appLayoutId))
    }

    companion object : SafeArgsCompanion<DocumentFragmentArgs> {

        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"

        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"

        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        const val APP_BAR_ID_ARGUMENT_NAME = "APP_BAR_ID_ARGUMENT_NAME"

        private const val TAG = "PlanningFragmentArgs"

        /**
         * Reads in a fixed order: a null bundle fails first, then remote config, login config and
         * layout id are each checked with require, which throws IllegalArgumentException before
         * the object is built.
         */
        override fun fromBundle(bundle: Bundle?): DocumentFragmentArgs {
            requireNotNull(bundle)
            // Newer Android versions use the typed getParcelable overload; older ones use the
            // untyped one.
            val mRemoteConfig = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
            } else {
                bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY)
            }
            require(mRemoteConfig != null) {
                "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }
            val mLoginConfig = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
            } else {
                bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)
            }
            require(mLoginConfig != null) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }
            // getInt returns 0 when the key is absent, so a zero here means the layout id was
            // never supplied.
            val appBarId = bundle.getInt(APP_BAR_ID_ARGUMENT_NAME)
            require(appBarId != 0) {
                "The entry $APP_BAR_ID_ARGUMENT_NAME must be a non zero value"
            }
            // A missing display-event flag falls back to true, matching the constructor default.
            return DocumentFragmentArgs(mRemoteConfig,
                    mLoginConfig,
                    bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
                    bundle.getInt(APP_BAR_ID_ARGUMENT_NAME)
            )
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): DocumentFragmentArgs {
            requireNotNull(arguments)
            // Only the remote config entry is checked for its type here; the login config check
            // accepts any non-null default, and the cast below enforces its type.
            require(arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject) {
                "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }
            require(arguments[LOGIN_CONFIG]?.defaultValue != null) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }
            // The check compares against 0 only; an absent entry gives null, and the Int cast
            // below is what rejects it.
            require(arguments[APP_BAR_ID_ARGUMENT_NAME]?.defaultValue != 0) {
                "The entry $APP_BAR_ID_ARGUMENT_NAME must be a non zero value"
            }
            // The display-event flag is cast straight to Boolean, so that entry must be present
            // here even though fromBundle gives it a default.
            return DocumentFragmentArgs(
                    arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                    arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                    arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
                    arguments[APP_BAR_ID_ARGUMENT_NAME]?.defaultValue as Int
            )
        }
    }
}
