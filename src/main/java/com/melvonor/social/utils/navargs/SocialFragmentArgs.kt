/*
 * Moves the social screen's arguments (a LoginConfig, the tab list and a display-event flag) into
 * and out of a Bundle or a navigation destination. toBundle pairs with fromBundle, and
 * addToDestination pairs with fromArguments, which reads each value back from the NavArgument
 * default it was stored under. Both readers demand a LoginConfig and at least one tab, and they
 * throw otherwise.
 */
package com.melvonor.social.utils.navargs

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType

import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion
import com.melvonor.login.data.dataremote.LoginConfig

class SocialFragmentArgs(
    val loginConfig                      : LoginConfig,
    val tabs                             : List<SocialArgsType>,
    val isAbleToSendDisplayEventStatus: Boolean = true
) : SafeArgs {
    /**
     * tabs is copied into an ArrayList, which is the list type that fromBundle reads back with
     * getParcelableArrayList.
     */
    override fun toBundle(): Bundle =
        bundleOf(
            LOGIN_CONFIG                   to loginConfig,
            SOCIAL_TABS                    to ArrayList(tabs),
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus
        )

    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            LOGIN_CONFIG,
            navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java))
        )

        // The tabs are stored as an array to match ParcelableArrayType, and fromArguments reads
        // them back as Array<*>.
        destination.addArgument(
            SOCIAL_TABS,
            navArgumentOf(tabs.toTypedArray(), NavType.ParcelableArrayType(SocialArgsType::class.java))
        )

        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(isAbleToSendDisplayEventStatus)
        )
    }

    companion object : SafeArgsCompanion<SocialFragmentArgs> {
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val SOCIAL_TABS = "SOCIAL_TABS"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        private const val TAG = "SocialFragmentArgs"

        /**
         * The require checks run before the reads, so a missing config or empty tab list fails
         * with an IllegalArgumentException carrying its message rather than at a !!. When
         * OsUtils.isPostTiramisu() holds, the getter overloads that take a class are used,
         * otherwise the older generic ones; both branches read the same keys.
         */
        override fun fromBundle(bundle: Bundle?): SocialFragmentArgs {
            require(bundle != null) { "Required value was null." }
            require((if (OsUtils.isPostTiramisu()) bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java) else bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)) != null) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }
            require((if (OsUtils.isPostTiramisu()) bundle.getParcelableArrayList(SOCIAL_TABS, SocialArgsType::class.java) else bundle.getParcelableArrayList<SocialArgsType>(SOCIAL_TABS)).isNullOrEmpty().not()) { "The entry SOCIAL_TABS must be a non empty List<SocialArgsType>" }
            val loginConfig = if (OsUtils.isPostTiramisu()) bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)!! else bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)!!
            val tabs: List<SocialArgsType> = if (OsUtils.isPostTiramisu()) bundle.getParcelableArrayList(SOCIAL_TABS, SocialArgsType::class.java) ?: emptyList() else bundle.getParcelableArrayList<SocialArgsType>(SOCIAL_TABS) ?: emptyList()
            // A missing key reads as true, like the constructor default.
            val isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true)

            return SocialFragmentArgs(
                loginConfig                       = loginConfig,
                tabs                              = tabs,
                isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus
            )
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): SocialFragmentArgs {
            require(arguments != null) { "Required value was null." }
            requireNotNull(arguments[LOGIN_CONFIG]?.defaultValue) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }
            // filterIsInstance keeps only SocialArgsType elements, so an array holding none of
            // them, such as two strings, counts as empty and fails the check.
            require(arguments[SOCIAL_TABS]?.defaultValue.let { it as? Array<*> }?.filterIsInstance<SocialArgsType>().isNullOrEmpty().not()) { "The entry SOCIAL_TABS must be a non empty List<SocialArgsType>" }
            // The cast throws ClassCastException if the stored default is not a LoginConfig.
            val loginConfig = arguments[LOGIN_CONFIG]?.defaultValue!! as LoginConfig
            val tabs = arguments[SOCIAL_TABS]?.defaultValue.let { it as? Array<*> }?.filterIsInstance<SocialArgsType>() ?: emptyList()
            // Here the flag entry must exist with a Boolean default, or the !! throws; fromBundle
            // instead falls back to true.
            val isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue!! as Boolean

            return SocialFragmentArgs(
                loginConfig                       = loginConfig,
                tabs                              = tabs,
                isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus
            )
        }
    }
}
