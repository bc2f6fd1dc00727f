/*
 * Carries the arguments of a directory screen through navigation in two interchangeable forms. An
 * instance writes its four values either into a Bundle with toBundle or as argument defaults on a
 * NavDestination with addToDestination. The companion rebuilds an instance from the matching form
 * with fromBundle or fromArguments. Both readers check the required configs first and raise
 * IllegalArgumentException when one is missing. The key constants are the shared contract between
 * writers and readers.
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
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.visioglobe.presentation.models.VisioglobeModel

class DirectoryFragmentArgs(val remoteConfigObject: RemoteConfigObject, val loginConfig: LoginConfig, val isAbleToSendDisplayEventStatus: Boolean = true, val visioglobeConfig: VisioglobeModel?) : SafeArgs {
    /**
     * A null visioglobeConfig is stored as a null entry under its key, which fromBundle accepts.
     */
    override fun toBundle() = bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
            VISIOGLOBE_CONFIG to visioglobeConfig,
    )

    /**
     * Each value becomes the default of a NavArgument under the same key, which fromArguments
     * later reads back.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.apply {
            addArgument(
                REMOTE_CONFIG_EXTRA_KEY,
                navArgumentOf(remoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java))
            )

            addArgument(
                LOGIN_CONFIG,
                navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java))
            )

            // No NavType is given here, unlike the three Parcelable entries.
            addArgument(
                IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
                navArgumentOf(isAbleToSendDisplayEventStatus)
            )

            addArgument(
                VISIOGLOBE_CONFIG,
                navArgumentOf(visioglobeConfig, NavType.ParcelableType(VisioglobeModel::class.java))
            )
        }
    }

    companion object : SafeArgsCompanion<DirectoryFragmentArgs> {
        override fun fromBundle(bundle: Bundle?): DirectoryFragmentArgs {
            requireNotNull(bundle) { "Required value was null." }
            // On Tiramisu and later the class-checked getParcelable is used, and the untyped one
            // on older releases; both yield null for an absent key.
            require(
                (if (OsUtils.isPostTiramisu()) bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                else bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY)) != null
            ) { "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }

            require(
                (if (OsUtils.isPostTiramisu()) bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                else bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)) != null
            ) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }

            // VISIOGLOBE_CONFIG may be absent or null, as the constructor accepts null.
            require(
                bundle.get(VISIOGLOBE_CONFIG) == null ||
                (if (OsUtils.isPostTiramisu()) bundle.getParcelable(VISIOGLOBE_CONFIG, VisioglobeModel::class.java)
                else bundle.getParcelable<VisioglobeModel>(VISIOGLOBE_CONFIG)) != null
            ) { "The entry VISIOGLOBE_CONFIG must be null or a VisioglobeModel" }

            // The Parcelables are read again here, so the non-null assertions rely on the require
            // checks above.
            return DirectoryFragmentArgs(
                remoteConfigObject = (if (OsUtils.isPostTiramisu()) bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                else bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY))!!,
                loginConfig = (if (OsUtils.isPostTiramisu()) bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                else bundle.getParcelable<LoginConfig>(LOGIN_CONFIG))!!,
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
                visioglobeConfig = (if (OsUtils.isPostTiramisu()) bundle.getParcelable(VISIOGLOBE_CONFIG, VisioglobeModel::class.java)
                else bundle.getParcelable<VisioglobeModel>(VISIOGLOBE_CONFIG))
            )
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): DirectoryFragmentArgs {
            requireNotNull(arguments) { "Required value was null." }
            // Only a RemoteConfigObject passes, so an absent argument, a null default or another
            // type fails here.
            require(arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject) { "The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }
            // Only nullness is checked here; a default of another type fails at the LoginConfig
            // cast below instead.
            require(arguments[LOGIN_CONFIG]?.defaultValue != null) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }
            // The safe call makes a missing VISIOGLOBE_CONFIG argument yield null, which passes.
            require(arguments[VISIOGLOBE_CONFIG]?.defaultValue.let { it == null || it is VisioglobeModel }) { "The entry VISIOGLOBE_CONFIG must be null or a VisioglobeModel" }

            // Any absent default other than VISIOGLOBE_CONFIG, including the Boolean, makes its cast throw.
            return DirectoryFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
                visioglobeConfig = arguments[VISIOGLOBE_CONFIG]?.defaultValue as VisioglobeModel?
            )
        }

        /**
         * These strings must match between writers and readers; renaming one leaves bundles
         * written under the old key unreadable.
         */
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_DIRECTORY_EXTRA_KEY"
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        const val VISIOGLOBE_CONFIG = "VISIOGLOBE_CONFIG"
    }
}
