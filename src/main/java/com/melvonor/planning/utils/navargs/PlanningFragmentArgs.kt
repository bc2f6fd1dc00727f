/*
 * Moves the planning screen's arguments between navigation and the fragment in two forms: a
 * Bundle, and NavArgument default values on a NavDestination. toBundle and addToDestination write
 * every field under the companion's keys. fromBundle and fromArguments read the fields back. Each
 * reader first checks the required entries and throws IllegalArgumentException when one is missing
 * or invalid, then builds the object. The key constants are the only link between writers and
 * readers, so renaming or adding a field means editing all four methods together.
 */
package com.melvonor.planning.utils.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.DrawableRes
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

/**
 * image is a drawable resource id, and both readers reject -1 as a missing image. maxSelection
 * defaults to Int.MAX_VALUE, and both readers reject zero. The three Parcelable fields have no
 * default and must always be supplied.
 */
data class PlanningFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    @DrawableRes val image: Int,
    val imageUri: String? = null,
    val isAbleToSendDisplayEventStatus: Boolean = true,
    val allowPastEvent: Boolean = true,
    val maxSelection: Int = Int.MAX_VALUE,
    val isDashboardFragment: Boolean = false,
    val noCache: Boolean = false,
    val visioglobeConfig: VisioglobeModel,
) : SafeArgs {
    /**
     * bundleOf chooses the put call from each value's runtime type. When imageUri is null it is
     * stored as a null entry, which fromBundle reads back as null through getString.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            IMAGE_KEY to image,
            IMAGE_URI_KEY to imageUri,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
            ALLOW_PAST_EVENT to allowPastEvent,
            MAX_SELECTION to maxSelection,
            DASHBOARD_FRAGMENT_KEY to isDashboardFragment,
            NO_CACHE to noCache,
            VISIOGLOBE_CONFIG to visioglobeConfig,
        )
    }

    /**
     * Stores each field as the default value of its NavArgument, so fromArguments can rebuild an
     * equal object from the destination's argument map. imageUri is the only nullable field and
     * the only call that passes a third argument to navArgumentOf.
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
            IMAGE_KEY,
            navArgumentOf(image, NavType.IntType)
        )
        destination.addArgument(
            IMAGE_URI_KEY,
            navArgumentOf(imageUri, NavType.StringType, true)
        )
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(isAbleToSendDisplayEventStatus)
        )
        destination.addArgument(
            ALLOW_PAST_EVENT,
            navArgumentOf(allowPastEvent)
        )
        destination.addArgument(
            MAX_SELECTION,
            navArgumentOf(maxSelection)
        )
        destination.addArgument(
            DASHBOARD_FRAGMENT_KEY,
            navArgumentOf(isDashboardFragment)
        )
        destination.addArgument(
            NO_CACHE,
            navArgumentOf(noCache)
        )
        destination.addArgument(
            VISIOGLOBE_CONFIG,
            navArgumentOf(
                visioglobeConfig,
                NavType.ParcelableType(VisioglobeModel::class.java)
            )
        )
    }

    companion object : SafeArgsCompanion<PlanningFragmentArgs> {

        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        /**
         * The string values do not always match the constant names: LOGIN_CONFIG is stored as
         * "LOGIN_CONFIG_EXTRA_KEY" and IMAGE_KEY as "PLANNING_IMAGE". Any other writer must use
         * these constants, not names it guesses.
         */
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val IMAGE_KEY = "PLANNING_IMAGE"
        const val IMAGE_URI_KEY = "PLANNING_IMAGE_URI"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        const val ALLOW_PAST_EVENT = "ALLOW_PAST_EVENT"
        const val MAX_SELECTION = "MAX_SELECTION"
        const val DASHBOARD_FRAGMENT_KEY = "DASHBOARD_FRAGMENT_KEY"
        const val NO_CACHE = "NO_CACHE"
        const val VISIOGLOBE_CONFIG = "VISIOGLOBE_CONFIG"

        private const val TAG = "PlanningFragmentArgs"

        /**
         * requireNotNull throws IllegalArgumentException for a null bundle before any key is read.
         */
        override fun fromBundle(bundle: Bundle?): PlanningFragmentArgs {
            requireNotNull(bundle)
            // From Tiramisu on, the typed getParcelable overload also checks the class. On older
            // systems the check only confirms that some Parcelable is present under the key.
            if ((if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(REMOTE_CONFIG_EXTRA_KEY)
                }) == null
            ) {
                throw IllegalArgumentException("The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            }
            if ((if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(LOGIN_CONFIG)
                }) == null
            ) {
                throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            }
            // getInt returns 0 for an absent key, so a missing MAX_SELECTION and an explicit 0 are
            // rejected in the same way. For example, a bundle built without this key reads 0 and
            // throws.
            val maxSelection = bundle.getInt(MAX_SELECTION)
            if (maxSelection == 0) {
                throw IllegalArgumentException("The entry $MAX_SELECTION must be a non zero Int")
            }
            // Reading with a default of -1 makes -1 mean "absent". A bundle with no IMAGE_KEY, or
            // one that stores -1, throws.
            if (bundle.getInt(IMAGE_KEY, -1) == -1) {
                throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int")
            }
            if ((if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(VISIOGLOBE_CONFIG, VisioglobeModel::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(VISIOGLOBE_CONFIG)
                }) == null
            ) {
                throw IllegalArgumentException("The entry $VISIOGLOBE_CONFIG must be a non null $VISIOGLOBE_CONFIG")
            }
            // The Parcelables are read a second time. The !! assertions rely on the presence
            // checks above. Booleans fall back to getBoolean's own default, false, except
            // isAbleToSendDisplayEventStatus, which falls back to true. So an absent
            // ALLOW_PAST_EVENT reads as false even though the constructor default is true.
            return PlanningFragmentArgs(
                remoteConfigObject = (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY)
                })!!,
                loginConfig = (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)
                })!!,
                image = bundle.getInt(IMAGE_KEY, -1),
                imageUri = bundle.getString(IMAGE_URI_KEY),
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
                allowPastEvent = bundle.getBoolean(ALLOW_PAST_EVENT),
                maxSelection = bundle.getInt(MAX_SELECTION),
                isDashboardFragment = bundle.getBoolean(DASHBOARD_FRAGMENT_KEY),
                noCache = bundle.getBoolean(NO_CACHE),
                visioglobeConfig = (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(VISIOGLOBE_CONFIG, VisioglobeModel::class.java)
                } else {
                    bundle.getParcelable<VisioglobeModel>(VISIOGLOBE_CONFIG)
                })!!,
            )
        }

        /**
         * Rebuilds the object from the defaultValue of each NavArgument, the values
         * addToDestination stored. requireNotNull rejects a null map with
         * IllegalArgumentException.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): PlanningFragmentArgs {
            requireNotNull(arguments)
            // The `is` test rejects a value of the wrong type as well as a missing one. The
            // LOGIN_CONFIG test below only checks for null, so a wrong type is caught later by the
            // cast.
            if (arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue !is RemoteConfigObject) {
                throw IllegalArgumentException("The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            }
            if (arguments[LOGIN_CONFIG]?.defaultValue == null) {
                throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            }
            // Zero is only checked when an Int is present. A missing MAX_SELECTION passes this
            // check, and then the non-null `as Int` cast in the constructor call throws.
            if (arguments[MAX_SELECTION]?.defaultValue as? Int != null) {
                val maxSelection =
                    arguments[MAX_SELECTION]?.defaultValue as Int
                if (maxSelection == 0) {
                    throw IllegalArgumentException("The entry $MAX_SELECTION must be a non zero Int")
                }
            }
            // The value must be an Int, and -1 is rejected, the same sentinel fromBundle uses.
            if (arguments[IMAGE_KEY]?.defaultValue as? Int == null) {
                throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int")
            } else {
                val image = arguments[IMAGE_KEY]?.defaultValue as Int
                if (image == -1) {
                    throw IllegalArgumentException("The entry LOGO_KEY must be a non null Int")
                }
            }
            // These are unchecked casts with no fallbacks. Each Boolean entry and
            // VISIOGLOBE_CONFIG must be present with the right type, or `as` throws. Only imageUri
            // may be missing, because its cast target is nullable.
            return PlanningFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                image = arguments[IMAGE_KEY]?.defaultValue as Int,
                imageUri = arguments[IMAGE_URI_KEY]?.defaultValue as String?,
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
                allowPastEvent = arguments[ALLOW_PAST_EVENT]?.defaultValue as Boolean,
                maxSelection = arguments[MAX_SELECTION]?.defaultValue as Int,
                isDashboardFragment = arguments[DASHBOARD_FRAGMENT_KEY]?.defaultValue as Boolean,
                noCache = arguments[NO_CACHE]?.defaultValue as Boolean,
                visioglobeConfig = arguments[VISIOGLOBE_CONFIG]?.defaultValue as VisioglobeModel,
            )
        }
    }
}
