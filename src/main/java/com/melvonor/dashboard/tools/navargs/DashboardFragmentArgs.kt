/*
 * Converts the dashboard screen's launch arguments to and from the two forms the navigation layer
 * uses: an Android Bundle, and NavArgument entries on a NavDestination. A caller builds an
 * instance and then either writes it with toBundle or registers it on a destination with
 * addToDestination. The companion's fromBundle and fromArguments rebuild an instance from those
 * same forms. All four paths find values only through the key constants in the companion, so a key
 * must be identical on the writing and reading sides. loginConfig, logo and headerDetailImage are
 * required and validated on the way back in; every other value is optional or has a fallback.
 */
package com.melvonor.dashboard.tools.navargs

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

/**
 * Both logo flags default to true here, and both readers fall back to true as well, so a built
 * instance and one read back without those keys agree. For logo, both readers treat -1 as not set.
 */
class DashboardFragmentArgs(
    val alertRemoteConfigObject: RemoteConfigObject? = null,
    val attendanceRemoteConfigObject: RemoteConfigObject? = null,
    val gradesRemoteConfigObject: RemoteConfigObject? = null,
    val jobTeaserRemoteConfigObject: RemoteConfigObject? = null,
    val moodleRemoteConfigObject: RemoteConfigObject? = null,
    val messagingRemoteConfigObject: RemoteConfigObject? = null,
    val planningListRemoteConfigObject: RemoteConfigObject? = null,
    val loginConfig: LoginConfig,
    val logo: Int,
    val logoUri: String? = null,
    val hasLogoBackground: Boolean = true,
    val isLogoRoundedCorner: Boolean = true,
    val headerDetailImage: Int,
    val headerDetailImageUri : String? = null,
    val isAbleToSendDisplayEventStatus : Boolean,
) : SafeArgs {

    /**
     * Writes one Bundle pair per property with androidx bundleOf; null optional values are written
     * as null entries rather than skipped, and the readers get them back as null.
     */
    override fun toBundle() = bundleOf(
        REMOTE_CONFIG_ALERT_EXTRA_KEY to alertRemoteConfigObject,
        REMOTE_CONFIG_ATTENDANCE_EXTRA_KEY to attendanceRemoteConfigObject,
        REMOTE_CONFIG_GRADES_EXTRA_KEY to gradesRemoteConfigObject,
        REMOTE_CONFIG_JOBTEASER_EXTRA_KEY to jobTeaserRemoteConfigObject,
        REMOTE_CONFIG_MESSAGING_EXTRA_KEY to messagingRemoteConfigObject,
        REMOTE_CONFIG_PLANNING_EXTRA_KEY to planningListRemoteConfigObject,
        REMOTE_CONFIG_MOODLE_EXTRA_KEY to moodleRemoteConfigObject,
        LOGIN_CONFIG to loginConfig,
        LOGO_KEY to logo,
        LOGO_URI_KEY to logoUri,
        LOGO_BACKGROUND to hasLogoBackground,
        LOGO_ROUNDED_CORNERS to isLogoRoundedCorner,
        HEADER_DETAIL_IMAGE_EXTRA_KEY to headerDetailImage,
        HEADER_DETAIL_IMAGE_URI_EXTRA_KEY to headerDetailImageUri,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
    )

    /**
     * Passes each property to navArgumentOf together with its NavType; fromArguments later reads
     * the values back through each argument's defaultValue.
     */
    override fun addToDestination(destination: NavDestination) {
        with(destination) {
            // The trailing true is passed only for the properties declared nullable; loginConfig,
            // logo, headerDetailImage and the Boolean flags omit it.
            addArgument(REMOTE_CONFIG_ALERT_EXTRA_KEY, navArgumentOf(alertRemoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java), true))
            addArgument(REMOTE_CONFIG_ATTENDANCE_EXTRA_KEY, navArgumentOf(attendanceRemoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java), true))
            addArgument(REMOTE_CONFIG_GRADES_EXTRA_KEY, navArgumentOf(gradesRemoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java), true))
            addArgument(REMOTE_CONFIG_JOBTEASER_EXTRA_KEY, navArgumentOf(jobTeaserRemoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java), true))
            addArgument(REMOTE_CONFIG_MESSAGING_EXTRA_KEY, navArgumentOf(messagingRemoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java), true))
            addArgument(REMOTE_CONFIG_MOODLE_EXTRA_KEY, navArgumentOf(moodleRemoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java), true))
            addArgument(REMOTE_CONFIG_MESSAGING_EXTRA_KEY, navArgumentOf(messagingRemoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java), true))
            addArgument(REMOTE_CONFIG_PLANNING_EXTRA_KEY, navArgumentOf(planningListRemoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java), true))
            addArgument(LOGIN_CONFIG, navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java)))
            addArgument(LOGO_KEY, navArgumentOf(logo, NavType.IntType))
            addArgument(LOGO_URI_KEY, navArgumentOf(logoUri, NavType.StringType, true))
            addArgument(LOGO_BACKGROUND, navArgumentOf(hasLogoBackground, NavType.BoolType))
            addArgument(LOGO_ROUNDED_CORNERS, navArgumentOf(isLogoRoundedCorner, NavType.BoolType))
            addArgument(HEADER_DETAIL_IMAGE_EXTRA_KEY, navArgumentOf(headerDetailImage, NavType.IntType))
            addArgument(HEADER_DETAIL_IMAGE_URI_EXTRA_KEY, navArgumentOf(headerDetailImageUri, NavType.StringType, true))
            // Unlike every other argument here, this one is passed with no explicit NavType.
            addArgument(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(isAbleToSendDisplayEventStatus))
        }
    }

    companion object : SafeArgsCompanion<DashboardFragmentArgs> {
        /**
         * Private prefix for the remote configuration keys; the suffix is appended with no
         * separator, so REMOTE_CONFIG_ALERT_EXTRA_KEY is "REMOTE_CONFIG_EXTRA_KEYALERT".
         */
        private const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        const val REMOTE_CONFIG_ALERT_EXTRA_KEY = REMOTE_CONFIG_EXTRA_KEY + "ALERT"
        const val REMOTE_CONFIG_ATTENDANCE_EXTRA_KEY = REMOTE_CONFIG_EXTRA_KEY + "ATTENDANCE"
        const val REMOTE_CONFIG_GRADES_EXTRA_KEY = REMOTE_CONFIG_EXTRA_KEY + "GRADES"
        const val REMOTE_CONFIG_JOBTEASER_EXTRA_KEY = REMOTE_CONFIG_EXTRA_KEY + "JOBTEASER"
        const val REMOTE_CONFIG_MESSAGING_EXTRA_KEY = REMOTE_CONFIG_EXTRA_KEY + "MESSAGING"
        const val REMOTE_CONFIG_PLANNING_EXTRA_KEY = REMOTE_CONFIG_EXTRA_KEY + "PLANNING"
        const val REMOTE_CONFIG_MOODLE_EXTRA_KEY = REMOTE_CONFIG_EXTRA_KEY + "MOODLE"
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        /**
         * The string values, not the constant names, are what gets stored. Renaming a constant is
         * harmless, but changing a value changes the key that is written and read.
         */
        const val LOGO_KEY = "DASHBAORD_LOGO_KEY"
        const val LOGO_URI_KEY = "DASHBAORD_LOGO_URI_KEY"
        const val LOGO_BACKGROUND = "DASHBAORD_LOGO_BACKGROUND"
        const val LOGO_ROUNDED_CORNERS = "DASHBAORD_LOGO_ROUNDED_CORNERS"
        const val HEADER_DETAIL_IMAGE_EXTRA_KEY = "HEADER_DETAIL_IMAGE"
        const val HEADER_DETAIL_IMAGE_URI_EXTRA_KEY = "HEADER_DETAIL_IMAGE_URI"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        /**
         * Rebuilds an instance from a Bundle, throwing IllegalArgumentException from
         * requireNotNull for a null bundle and from the checks below for a missing required entry.
         */
        override fun fromBundle(bundle: Bundle?): DashboardFragmentArgs {
            requireNotNull(bundle) { "Required value was null." }

            // The typed getParcelable overload is only used from Android 13 on
            (if (OsUtils.isPostTiramisu()) {
                // This read only checks that the value is present; its result is discarded, and
                // loginConfig is read again when the instance is built.
                bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
            } else {
                bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)
            }) ?: throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")

            // getInt returns the given default when LOGO_KEY is absent, so -1 marks a missing
            // logo. A bundle without the key yields -1 and throws, and a stored -1 is rejected the
            // same way.
            val logo = bundle.getInt(LOGO_KEY, -1)
            if (logo == -1) {
                throw IllegalArgumentException("The entry LOGO_KEY must be a non null Int")
            }

            // Same -1 rule as LOGO_KEY, applied to the header image.
            val headerDetailImage = bundle.getInt(HEADER_DETAIL_IMAGE_EXTRA_KEY, -1)
            if (headerDetailImage == -1) {
                throw IllegalArgumentException("The entry HEADER_DETAIL_IMAGE_EXTRA_KEY must be a non null Int")
            }
            // Missing flags take the defaults passed to getBoolean: true for both logo flags,
            // matching the constructor, and false for isAbleToSendDisplayEventStatus.
            return DashboardFragmentArgs(
                alertRemoteConfigObject = if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_ALERT_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_ALERT_EXTRA_KEY)
                },
                attendanceRemoteConfigObject = if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_ATTENDANCE_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_ATTENDANCE_EXTRA_KEY)
                },
                gradesRemoteConfigObject = if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_GRADES_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_GRADES_EXTRA_KEY)
                },
                jobTeaserRemoteConfigObject = if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_JOBTEASER_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_JOBTEASER_EXTRA_KEY)
                },
                moodleRemoteConfigObject = if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_MOODLE_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_MOODLE_EXTRA_KEY)
                },
                messagingRemoteConfigObject = if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_MESSAGING_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_MESSAGING_EXTRA_KEY)
                },
                planningListRemoteConfigObject = if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_PLANNING_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_PLANNING_EXTRA_KEY)
                },
                loginConfig = (if (OsUtils.isPostTiramisu()) {
                    // The non-null assertion after this expression cannot fail, because the same
                    // key in the same bundle passed the check at the top.
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)
                })!!,
                logo = bundle.getInt(LOGO_KEY, -1),
                logoUri = bundle.getString(LOGO_URI_KEY),
                hasLogoBackground = bundle.getBoolean(LOGO_BACKGROUND, true),
                isLogoRoundedCorner = bundle.getBoolean(LOGO_ROUNDED_CORNERS, true),
                headerDetailImage = bundle.getInt(HEADER_DETAIL_IMAGE_EXTRA_KEY, -1),
                headerDetailImageUri = bundle.getString(HEADER_DETAIL_IMAGE_URI_EXTRA_KEY),
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS),
            )
        }

        /**
         * Rebuilds an instance from a destination's argument map using each NavArgument's
         * defaultValue. The required checks run first, so a missing entry fails with a descriptive
         * IllegalArgumentException before reaching the casts below.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): DashboardFragmentArgs {
            requireNotNull(arguments) { "Required value was null." }
            // This checks only presence: a non-null value of another type passes here and then
            // fails at the cast to LoginConfig with ClassCastException.
            arguments[LOGIN_CONFIG]?.defaultValue ?: throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            // The logo must be an Int other than -1. A null or non-Int value makes the as? cast
            // null and reaches run, and -1 throws inside let. For any other Int, let returns Unit,
            // so the elvis branch is skipped; for example, 0 passes.
            val logo = arguments[LOGO_KEY]?.defaultValue
            (logo as? Int)?.let { logoInt ->
                if (logoInt == -1) {
                    throw IllegalArgumentException("The entry LOGO_KEY must be a non null Int")
                }
            } ?: kotlin.run {
                throw IllegalArgumentException("The entry LOGO_KEY must be a non null Int")
            }
            // This checks only the type; unlike LOGO_KEY, a value of -1 is accepted.
            val headerDetailImage = arguments[HEADER_DETAIL_IMAGE_EXTRA_KEY]?.defaultValue
            (headerDetailImage as? Int) ?: let {
                throw IllegalArgumentException("The entry HEADER_DETAIL_IMAGE_EXTRA_KEY must be a non null Int")
            }
            // as? yields null for a missing entry or a value of another type, so the optional
            // configurations below do not throw.
            return DashboardFragmentArgs(
                alertRemoteConfigObject = arguments[REMOTE_CONFIG_ALERT_EXTRA_KEY]?.defaultValue as? RemoteConfigObject,
                attendanceRemoteConfigObject = arguments[REMOTE_CONFIG_ATTENDANCE_EXTRA_KEY]?.defaultValue as? RemoteConfigObject,
                gradesRemoteConfigObject = arguments[REMOTE_CONFIG_GRADES_EXTRA_KEY]?.defaultValue as? RemoteConfigObject,
                jobTeaserRemoteConfigObject = arguments[REMOTE_CONFIG_JOBTEASER_EXTRA_KEY]?.defaultValue as? RemoteConfigObject,
                moodleRemoteConfigObject = arguments[REMOTE_CONFIG_MOODLE_EXTRA_KEY]?.defaultValue as? RemoteConfigObject,
                messagingRemoteConfigObject = arguments[REMOTE_CONFIG_MESSAGING_EXTRA_KEY]?.defaultValue as? RemoteConfigObject,
                planningListRemoteConfigObject = arguments[REMOTE_CONFIG_PLANNING_EXTRA_KEY]?.defaultValue as? RemoteConfigObject,
                loginConfig = arguments.let {
                    // Non-null by the check above; throws ClassCastException only if the value is
                    // not a LoginConfig.
                    it[LOGIN_CONFIG]?.defaultValue as LoginConfig
                },
                logo = arguments.let {
                    // Cannot be null here, since the earlier check requires an Int.
                    it[LOGO_KEY]?.defaultValue as Int
                },
                logoUri = arguments.let {
                    // The result is null when the key or its default is missing, but a non-String
                    // value throws ClassCastException.
                    it[LOGO_URI_KEY]?.defaultValue as String?
                },
                hasLogoBackground = arguments.let {
                    (it[LOGO_BACKGROUND]?.defaultValue as? Boolean) ?: true
                },
                isLogoRoundedCorner = arguments.let {
                    (it[LOGO_ROUNDED_CORNERS]?.defaultValue as? Boolean) ?: true
                },
                headerDetailImage = arguments[HEADER_DETAIL_IMAGE_EXTRA_KEY]?.defaultValue.let {
                    // Already checked as an Int above, so this cast succeeds.
                    it as Int
                },
                headerDetailImageUri = arguments[HEADER_DETAIL_IMAGE_URI_EXTRA_KEY]?.defaultValue.let {
                    it as String?
                },
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue.let {
                    // No earlier check covers this key, so a missing argument or null default
                    // makes this cast throw, whereas fromBundle falls back to false.
                    it as Boolean
                },
            )
        }
    }
}
