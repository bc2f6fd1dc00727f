/*
 * Carries the arguments of a moodle screen in two forms: as a Bundle, written by toBundle and read
 * back by fromBundle, and as NavArgument default values on a NavDestination, written by
 * addToDestination and read back by fromArguments. All four paths share the companion key
 * constants, so a field added or renamed must be changed in every writer and reader together. Each
 * reader checks the required entries first and throws IllegalArgumentException before it builds
 * the data class.
 */
package com.melvonor.moodle.utils.navargs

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
 * imageUri is the only nullable field; the last four fields have defaults, so a caller needs only
 * remoteConfigObject, loginConfig and image.
 */
data class MoodleFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val image: Int,
    val imageUri: String? = null,
    val maxSelection: Int = Int.MAX_VALUE,
    val isDashboard: Boolean = false,
    val isAbleToSendDisplayEventStatus: Boolean = true,
) : SafeArgs {

    /**
     * bundleOf chooses how to store each pair from the value's runtime type; a null imageUri is
     * stored as a null entry, which fromBundle reads back as null through getString.
     */
    override fun toBundle(): Bundle = bundleOf(
        REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
        LOGIN_CONFIG to loginConfig,
        MAX_SELECTION to maxSelection,
        IMAGE_KEY to image,
        IMAGE_URI_KEY to imageUri,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
        IS_DASHBOARD to isDashboard,
    )

    /**
     * Each value becomes the default value of a NavArgument on the destination, which is where
     * fromArguments looks for it.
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
        destination.addArgument(IMAGE_KEY, navArgumentOf(image, NavType.IntType))
        destination.addArgument(
            IMAGE_URI_KEY,
            navArgumentOf(imageUri, NavType.StringType, true)
        )
        destination.addArgument(MAX_SELECTION, navArgumentOf(maxSelection))
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(isAbleToSendDisplayEventStatus)
        )
        destination.addArgument(IS_DASHBOARD, navArgumentOf(isDashboard))
    }

    companion object : SafeArgsCompanion<MoodleFragmentArgs> {
        private const val TAG = "MoodleFragmentArgs"
        /**
         * These strings are the keys in both the Bundle and the destination's argument map;
         * changing one means a Bundle or destination written with the old key no longer yields its
         * value.
         */
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val IMAGE_KEY = "MOODLE_IMAGE"
        const val IMAGE_URI_KEY = "MOODLE_IMAGE_URI"
        const val MAX_SELECTION = "MAX_SELECTION_MOODLE"
        const val IS_DASHBOARD = "IS_DASHBOARD"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        /**
         * Validation runs first and the casts come afterwards, so an absent required entry raises
         * the messages below rather than a cast error.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): MoodleFragmentArgs {
            if (arguments == null) {
                throw IllegalArgumentException("Required value was null.".toString())
            }
            arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as? RemoteConfigObject
                ?: throw IllegalArgumentException(
                    "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject".toString()
                )
            // Only presence is checked here; the LoginConfig type is enforced by the cast when the
            // result is built.
            arguments[LOGIN_CONFIG]?.defaultValue
                ?: throw IllegalArgumentException(
                    "The entry LOGIN_CONFIG must be a non null LoginConfig".toString()
                )
            arguments[IMAGE_KEY]?.defaultValue as? Int
                ?: throw IllegalArgumentException(
                    "The entry IMAGE_KEY must be a non null Int".toString()
                )
            // An absent entry gives null, which is not equal to 0, so it passes this check and is
            // then rejected by the non-null Int cast below; only an explicit 0 gets this message.
            if ((arguments[MAX_SELECTION]?.defaultValue as? Int) == 0) {
                throw IllegalArgumentException(
                    "The entry MAX_SELECTION must be a non zero Int".toString()
                )
            }
            // isDashboard falls back to false when absent, but isAbleToSendDisplayEventStatus is
            // cast without a fallback and so must be present with a Boolean default value.
            return MoodleFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                image = arguments[IMAGE_KEY]?.defaultValue as Int,
                imageUri = arguments[IMAGE_URI_KEY]?.defaultValue as String?,
                maxSelection = arguments[MAX_SELECTION]?.defaultValue as Int,
                isDashboard = arguments[IS_DASHBOARD]?.defaultValue as? Boolean ?: false,
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
            )
        }

        /**
         * The checks run in a fixed order, config objects first and then the two ints, so a Bundle
         * missing several entries reports only the first failure.
         */
        override fun fromBundle(bundle: Bundle?): MoodleFragmentArgs {
            requireNotNull(bundle)
            // The typed getParcelable overload is only available from Tiramisu on
            val remoteConfigParcelable: Parcelable? = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
            } else {
                bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)
            }
            if (remoteConfigParcelable == null) {
                throw IllegalArgumentException("The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject".toString())
            }
            val loginConfigParcelable: Parcelable? = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
            } else {
                bundle.getParcelable(LOGIN_CONFIG)
            }
            if (loginConfigParcelable == null) {
                throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig".toString())
            }
            // getInt returns 0 for a missing key, so an absent MAX_SELECTION is rejected the same
            // way as an explicit 0; the default Int.MAX_VALUE written by toBundle passes.
            if (bundle.getInt(MAX_SELECTION) == 0) {
                throw IllegalArgumentException("The entry MAX_SELECTION must be a non zero Int".toString())
            }
            // -1 acts as the missing-value marker, so an image stored as -1 is rejected just like
            // an absent one.
            if (bundle.getInt(IMAGE_KEY, -1) == -1) {
                throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int".toString())
            }
            // Both parcelables are read a second time with their concrete types; the !! cannot
            // fail because the same keys were checked as non-null above.
            return MoodleFragmentArgs(
                remoteConfigObject = (
                    if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                    } else {
                        bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY)
                    }
                    )!!,
                loginConfig = (
                    if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                    } else {
                        bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)
                    }
                    )!!,
                image = bundle.getInt(IMAGE_KEY, -1),
                imageUri = bundle.getString(IMAGE_URI_KEY),
                maxSelection = bundle.getInt(MAX_SELECTION),
                isDashboard = bundle.getBoolean(IS_DASHBOARD, false),
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
            )
        }
    }
}
