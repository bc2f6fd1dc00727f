/*
 * Converts the login screen's arguments between a Bundle and navigation destination arguments.
 * LoginFragmentArgs holds a LoginConfig, a logo resource Int, an optional logo URI and three
 * display flags. toBundle writes them under the companion's keys, and fromBundle reads them back.
 * addToDestination registers each value as a NavArgument default, and fromArguments rebuilds the
 * object from those defaults. The key constants are the only link between writers and readers, so
 * each pair must use the same keys.
 */
package com.melvonor.login.utils.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion
import com.melvonor.login.data.dataremote.LoginConfig

/**
 * Both readers treat a logo of -1 as absent and throw, so a real logo must be some other Int; the
 * three flags default to true here and in the readers.
 */
data class LoginFragmentArgs(
    val loginConfig: LoginConfig,
    val logo: Int,
    val logoUri: String? = null,
    val hasLogoBackground: Boolean = true,
    val isLogoRoundedCorner: Boolean = true,
    val isAbleToSendDisplayEventStatus: Boolean = true
) : SafeArgs {

    /**
     * As the SafeArgsCompanion, this supplies the two factory paths that mirror the instance's
     * toBundle and addToDestination.
     */
    companion object : SafeArgsCompanion<LoginFragmentArgs> {

        private const val TAG = "LoginFragmentArgs"

        /**
         * Some key strings differ from their constant names, for example LOGO_KEY is
         * "LOGO_AUTH_KEY"; changing a string changes the key for both sides at once.
         */
        const val LOGIN_CONFIG_EXTRA_KEY = "LOGIN_CONFIG_EXTRA_KEY"

        const val LOGO_KEY = "LOGO_AUTH_KEY"

        const val LOGO_URI_KEY = "LOGO_AUTH_URI_KEY"

        const val LOGO_BACKGROUND = "LOGIN_LOGO_BACKGROUND"

        const val LOGO_ROUNDED_CORNERS = "LOGIN_LOGO_ROUNDED_CORNERS"

        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        /**
         * The suppression covers the untyped getParcelable call used below Tiramisu.
         */
        @Suppress("DEPRECATION")
        override fun fromBundle(bundle: Bundle?): LoginFragmentArgs {
            return if (bundle == null) {
                throw IllegalArgumentException("Required value was null.")
            } else {
                // The typed getParcelable overload only exists from Tiramisu on
                val checkedConfig: Parcelable? = if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG_EXTRA_KEY, LoginConfig::class.java)
                } else {
                    bundle.getParcelable<LoginConfig>(LOGIN_CONFIG_EXTRA_KEY)
                }
                // A missing key and a stored value of another type both leave this null, so either
                // one ends here.
                if (checkedConfig == null) {
                    throw IllegalArgumentException("The entry $LOGIN_CONFIG_EXTRA_KEY must be a non null LoginConfig")
                }

                // The -1 fallback makes an absent key and an explicitly stored -1 fail the same
                // way; for example, a bundle without LOGO_KEY yields -1 and throws.
                if (bundle.getInt(LOGO_KEY, -1) == -1) {
                    throw IllegalArgumentException("The entry $LOGO_KEY must be a non null Int")
                }

                // The same key is read again here; the unchecked cast below holds only because the
                // check above already proved this lookup non-null.
                val parcelable: Parcelable? = if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG_EXTRA_KEY, LoginConfig::class.java)
                } else {
                    bundle.getParcelable<LoginConfig>(LOGIN_CONFIG_EXTRA_KEY)
                }
                val loginConfig: LoginConfig = parcelable as LoginConfig
                val imgRes = bundle.getInt(LOGO_KEY, -1)
                // When toBundle stored a null logoUri, or the key is absent, this is null and the
                // constructor accepts it.
                val imgUrl = bundle.getString(LOGO_URI_KEY)
                val hasLogoBackground = bundle.getBoolean(LOGO_BACKGROUND, true)
                val isLogoRoundedCorner = bundle.getBoolean(LOGO_ROUNDED_CORNERS, true)
                // Like the two flags above and the constructor, this defaults to true when the key
                // is absent.
                val isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true)

                LoginFragmentArgs(
                    loginConfig = loginConfig,
                    logo = imgRes,
                    logoUri = imgUrl,
                    hasLogoBackground = hasLogoBackground,
                    isLogoRoundedCorner = isLogoRoundedCorner,
                    isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus
                )
            }
        }

        /**
         * The values come from each NavArgument's defaultValue, which is where addToDestination
         * puts them.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): LoginFragmentArgs {
            if (arguments == null) {
                throw IllegalArgumentException("Required value was null.")
            }

            // The order matters: the config is checked first, then that the logo is an Int, and
            // only then its value, so the cast to Int cannot fail.
            if (arguments[LOGIN_CONFIG_EXTRA_KEY]?.defaultValue == null) {
                throw IllegalArgumentException("The entry $LOGIN_CONFIG_EXTRA_KEY must be a non null LoginConfig")
            } else if (arguments[LOGO_KEY]?.defaultValue !is Int) {
                throw IllegalArgumentException("The entry $LOGO_KEY must be a non null Int")
            } else if (arguments[LOGO_KEY]?.defaultValue as Int == -1) {
                throw IllegalArgumentException("The entry $LOGO_KEY must be != -1")
            }

            val loginConfig: LoginConfig = arguments[LOGIN_CONFIG_EXTRA_KEY]?.defaultValue as LoginConfig
            val imgRes = arguments[LOGO_KEY]?.defaultValue as Int
            val imgUrl = arguments[LOGO_URI_KEY]?.defaultValue as String?
            val logoBackground = arguments[LOGO_BACKGROUND]?.defaultValue as? Boolean ?: true
            val logoRoundedCorners = arguments[LOGO_ROUNDED_CORNERS]?.defaultValue as? Boolean ?: true
            val isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean

            return LoginFragmentArgs(
                loginConfig = loginConfig,
                logo = imgRes,
                logoUri = imgUrl,
                hasLogoBackground = logoBackground,
                isLogoRoundedCorner = logoRoundedCorners,
                isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus
            )
        }
    }

    /**
     * Every field is written, including a null logoUri, under the same keys fromBundle reads, so a
     * round trip restores an equal object.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            LOGIN_CONFIG_EXTRA_KEY to loginConfig,
            LOGO_KEY to logo,
            LOGO_URI_KEY to logoUri,
            LOGO_BACKGROUND to hasLogoBackground,
            LOGO_ROUNDED_CORNERS to isLogoRoundedCorner,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus
        )
    }

    /**
     * Each field becomes the default value of a destination argument, which fromArguments later
     * reads back by the same key.
     */
    override fun addToDestination(destination: NavDestination) {

        destination.addArgument(
            LOGIN_CONFIG_EXTRA_KEY,
            navArgumentOf(
                loginConfig,
                NavType.ParcelableType(LoginConfig::class.java)
            )
        )
        destination.addArgument(
            LOGO_KEY,
            navArgumentOf(
                logo,
                NavType.IntType
            )
        )
        destination.addArgument(
            LOGO_URI_KEY,
            navArgumentOf(
                logoUri,
                NavType.StringType,
                true
            )
        )
        destination.addArgument(
            LOGO_BACKGROUND,
            navArgumentOf(
                hasLogoBackground,
                NavType.BoolType
            )
        )
        destination.addArgument(
            LOGO_ROUNDED_CORNERS,
            navArgumentOf(
                isLogoRoundedCorner,
                NavType.BoolType
            )
        )
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(
                isAbleToSendDisplayEventStatus
            )
        )
    }
}
