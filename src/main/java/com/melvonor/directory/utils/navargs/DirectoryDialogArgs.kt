/*
 * Carries the directory dialog's five navigation arguments: the remote config, the login config,
 * the contact, a display-event flag and the Visioglobe model. toBundle writes them as Bundle
 * entries, and addToDestination writes them as default values of NavArguments on a destination.
 * The companion's fromBundle and fromArguments read each form back. All four paths share the key
 * constants below, so a key that is renamed or added must change in each of them.
 */
package com.melvonor.directory.utils.navargs

import android.os.Bundle

import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType

import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion
import com.melvonor.directory.presentation.models.DirectoryUi
import com.melvonor.login.data.dataremote.LoginConfig
import com.melvonor.visioglobe.presentation.models.VisioglobeModel

class DirectoryDialogArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val contact: DirectoryUi,
    val isAbleToSendDisplayEventStatus: Boolean = true,
    val visioglobeConfig: VisioglobeModel
) : SafeArgs {
    /**
     * Puts the four model objects in as Parcelable entries and the flag as a Boolean, each under
     * its companion key.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
                REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
                LOGIN_CONFIG to loginConfig,
                DIRECTORY_OBJECT to contact,
                IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
                VISIOGLOBE_CONFIG to visioglobeConfig
        )
    }

    /**
     * Registers each value as a NavArgument default. The four objects get a ParcelableType of
     * their own class; the Boolean is passed to navArgumentOf without a NavType.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(REMOTE_CONFIG_EXTRA_KEY, navArgumentOf(remoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java)))
        destination.addArgument(LOGIN_CONFIG, navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java)))
        destination.addArgument(DIRECTORY_OBJECT, navArgumentOf(contact, NavType.ParcelableType(DirectoryUi::class.java)))
        destination.addArgument(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(isAbleToSendDisplayEventStatus))
        destination.addArgument(VISIOGLOBE_CONFIG, navArgumentOf(visioglobeConfig, NavType.ParcelableType(VisioglobeModel::class.java)))
    }

    companion object :
        SafeArgsCompanion<DirectoryDialogArgs> {

        /**
         * This string is the Bundle and NavArgument key, and it differs from the constant's name,
         * so stored data carries the string value.
         */
        @VisibleForTesting
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_DIRECTORY_EXTRA_KEY"

        @VisibleForTesting
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"

        @VisibleForTesting
        const val DIRECTORY_OBJECT = "DIRECTORY_OBJECT"

        @VisibleForTesting
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        @VisibleForTesting
        const val VISIOGLOBE_CONFIG = "VISIOGLOBE_CONFIG"

        /**
         * Checks the four parcelables first and then reads each one again to build the result. A
         * missing entry therefore fails with a named message rather than at the !!.
         */
        override fun fromBundle(bundle: Bundle?): DirectoryDialogArgs {

            // A null bundle throws IllegalArgumentException here.
            requireNotNull(bundle)
            // When OsUtils.isPostTiramisu() is true, the class-typed getParcelable overload is
            // used; otherwise the untyped generic one is used. The same choice repeats for every
            // read below.
            if ((if (OsUtils.isPostTiramisu()) bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java) else bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY)) == null) throw IllegalArgumentException("The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            if ((if (OsUtils.isPostTiramisu()) bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java) else bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)) == null) throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            if ((if (OsUtils.isPostTiramisu()) bundle.getParcelable(DIRECTORY_OBJECT, DirectoryUi::class.java) else bundle.getParcelable<DirectoryUi>(DIRECTORY_OBJECT)) == null) throw IllegalArgumentException("The entry $DIRECTORY_OBJECT must be a non null DirectoryUi")
            if ((if (OsUtils.isPostTiramisu()) bundle.getParcelable(VISIOGLOBE_CONFIG, VisioglobeModel::class.java) else bundle.getParcelable<VisioglobeModel>(VISIOGLOBE_CONFIG)) == null) throw IllegalArgumentException("The entry $VISIOGLOBE_CONFIG must be a non null $VISIOGLOBE_CONFIG")


            // The flag is not validated; a missing key reads as true, like the constructor default.
            return DirectoryDialogArgs(
                    (if (OsUtils.isPostTiramisu()) bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java) else bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY))!!,
                    (if (OsUtils.isPostTiramisu()) bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java) else bundle.getParcelable<LoginConfig>(LOGIN_CONFIG))!!,
                    (if (OsUtils.isPostTiramisu()) bundle.getParcelable(DIRECTORY_OBJECT, DirectoryUi::class.java) else bundle.getParcelable<DirectoryUi>(DIRECTORY_OBJECT))!!,
                    bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
                    (if (OsUtils.isPostTiramisu()) bundle.getParcelable(VISIOGLOBE_CONFIG, VisioglobeModel::class.java) else bundle.getParcelable<VisioglobeModel>(VISIOGLOBE_CONFIG))!!

            )
        }

        /**
         * Rebuilds the args from a destination's argument map, taking each value from the
         * NavArgument defaultValue that addToDestination stored.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): DirectoryDialogArgs {

            requireNotNull(arguments)
            // Only a RemoteConfigObject passes this check; null, a missing key or a value of
            // another type all throw.
            if (arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue !is RemoteConfigObject) throw IllegalArgumentException("The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            if (arguments[LOGIN_CONFIG]?.defaultValue == null) throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            if (arguments[DIRECTORY_OBJECT]?.defaultValue !is DirectoryUi) throw IllegalArgumentException("The entry $DIRECTORY_OBJECT must be a non null DirectoryUi")
            // Result is unused; a missing entry fails at the cast below.
            arguments[VISIOGLOBE_CONFIG]?.defaultValue is VisioglobeModel


            // Unlike fromBundle, the flag has no fallback. Its defaultValue is cast straight to
            // Boolean, so a map without that entry fails here instead of reading true.
            return DirectoryDialogArgs(
                    arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                    arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                    arguments[DIRECTORY_OBJECT]?.defaultValue as DirectoryUi,
                    arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
                    arguments[VISIOGLOBE_CONFIG]?.defaultValue as VisioglobeModel

            )
        }
    }
}
