/*
 * Moves the arguments of a directory search screen between three forms: this typed object, a
 * Bundle, and the NavArgument map of a navigation destination. toBundle and fromBundle pair up
 * over the Bundle, while addToDestination and fromArguments pair up over NavArguments whose
 * default values hold the data. Both readers share the companion key constants with both writers,
 * so a changed key affects writing and reading alike. Only the remote config and login config are
 * required; the other fields fall back to defaults when absent.
 */
package com.melvonor.directory.utils.navargs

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
import com.melvonor.directory.R
import com.melvonor.directory.presentation.models.DirectoryUi
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.visioglobe.presentation.models.VisioglobeModel

class SearchDirectoryActivityArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val themeId: Int,
    val preloadedContacts: List<DirectoryUi> = listOf(),
    val isAbleToSendDisplayEventStatus: Boolean = true,
    val visioglobeConfig: VisioglobeModel? = null
) : SafeArgs {
    companion object : SafeArgsCompanion<SearchDirectoryActivityArgs> {

        /**
         * Rebuilds the arguments from a Bundle such as the one written by toBundle, throwing
         * IllegalArgumentException when the bundle is null or either required config is missing.
         */
        override fun fromBundle(bundle: Bundle?): SearchDirectoryActivityArgs {
            requireNotNull(bundle)
            // From Tiramisu on, the overload that takes the expected class is used; older versions
            // use the untyped overload.
            val remoteConfigObject = if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                REMOTE_CONFIG_EXTRA_KEY,
                RemoteConfigObject::class.java
            ) else bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)
            require(remoteConfigObject is RemoteConfigObject) { "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }
            val loginConfig = if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                LOGIN_CONFIG,
                LoginConfig::class.java
            ) else bundle.getParcelable(LOGIN_CONFIG)
            require(loginConfig is LoginConfig) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }
            val visioglobeConfig = if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                VISIOGLOBE_CONFIG,
                VisioglobeModel::class.java
            ) else bundle.getParcelable(VISIOGLOBE_CONFIG)
            // The Visioglobe config is optional, so a null result is accepted here.
            require(visioglobeConfig == null || visioglobeConfig is VisioglobeModel) { "The entry VISIOGLOBE_CONFIG must be null or a VisioglobeModel" }

            // Fallbacks for absent entries: themeId becomes R.style.AppTheme, and
            // preloadedContacts becomes an empty list. isAbleToSendDisplayEventStatus becomes
            // true, like the constructor default.
            return SearchDirectoryActivityArgs(
                remoteConfigObject = (if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    REMOTE_CONFIG_EXTRA_KEY,
                    RemoteConfigObject::class.java
                ) else bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY))!!,
                loginConfig = (if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    LOGIN_CONFIG,
                    LoginConfig::class.java
                ) else bundle.getParcelable(LOGIN_CONFIG))!!,
                themeId = bundle.getInt(THEME_ID_KEY, R.style.AppTheme),
                preloadedContacts = (if (OsUtils.isPostTiramisu()) bundle.getParcelableArrayList(
                    PRELOADED_CONTACTS,
                    DirectoryUi::class.java
                ) else bundle.getParcelableArrayList(PRELOADED_CONTACTS))?.toList() ?: emptyList(),
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
                visioglobeConfig = (if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    VISIOGLOBE_CONFIG,
                    VisioglobeModel::class.java
                ) else bundle.getParcelable(VISIOGLOBE_CONFIG))
            )
        }

        /**
         * Reads each value from the defaultValue of the NavArgument registered by
         * addToDestination, not from a Bundle.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): SearchDirectoryActivityArgs {
            requireNotNull(arguments)
            require(arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject) { "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }
            // Only presence is checked here; the value is then cast to LoginConfig below.
            require(arguments[LOGIN_CONFIG]?.defaultValue != null) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }
            return SearchDirectoryActivityArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                themeId = arguments[THEME_ID_KEY]?.defaultValue as? Int ?: R.style.AppTheme,
                preloadedContacts = (arguments[PRELOADED_CONTACTS]?.defaultValue as? Array<*>)?.run {
                    this.mapNotNull { it as? DirectoryUi }
                } ?: emptyList(),
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
                visioglobeConfig = arguments[VISIOGLOBE_CONFIG]?.defaultValue as? VisioglobeModel
            )
        }

        /**
         * Keys used both when writing and when reading; changing one value changes both sides.
         */
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_DIRECTORY_EXTRA_KEY"
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val THEME_ID_KEY = "THEME_ID_KEY"
        const val PRELOADED_CONTACTS = "PRELOADED_CONTACTS"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        const val VISIOGLOBE_CONFIG = "VISIOGLOBE_CONFIG"
    }

    /**
     * Writes all six fields under their keys; a null visioglobeConfig is still written as a null
     * entry, which fromBundle reads back as null.
     */
    override fun toBundle(): Bundle = bundleOf(
        REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
        LOGIN_CONFIG to loginConfig,
        THEME_ID_KEY to themeId,
        PRELOADED_CONTACTS to preloadedContacts,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
        VISIOGLOBE_CONFIG to visioglobeConfig
    )

    /**
     * Registers every field as a NavArgument whose default value is the current field value, so
     * fromArguments can rebuild the same object from the destination's argument map.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(REMOTE_CONFIG_EXTRA_KEY, navArgumentOf(remoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java)))
        destination.addArgument(LOGIN_CONFIG, navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java)))
        // The list becomes a typed array because ParcelableArrayType works with arrays of
        // DirectoryUi.
        destination.addArgument(PRELOADED_CONTACTS, navArgumentOf(preloadedContacts.toTypedArray(), NavType.ParcelableArrayType(DirectoryUi::class.java)))
        destination.addArgument(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(isAbleToSendDisplayEventStatus))
        destination.addArgument(THEME_ID_KEY, navArgumentOf(themeId, NavType.IntType))
        destination.addArgument(VISIOGLOBE_CONFIG, navArgumentOf(visioglobeConfig, NavType.ParcelableType(VisioglobeModel::class.java)))
    }
}
