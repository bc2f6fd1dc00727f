/*
 * Carries the setup of the problem report screen as a typed value and converts it both ways.
 * toBundle and fromBundle pair it with a Bundle, while addToDestination and fromArguments store it
 * as default values of a NavDestination's arguments and read them back. Both read paths reject
 * with IllegalArgumentException a missing remote config, a missing login config, or an empty
 * report type or id list. The same key constants name the Bundle entries and the navigation
 * arguments, so each value must be written in the form its matching reader casts to.
 */
package com.melvonor.problemreport.utils.navargs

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
import java.util.concurrent.TimeUnit

/**
 * Defaults apply only when an instance is built in code: timeBeforeRecall is
 * TIME_BEFORE_RECALL_DEFAULT (5 minutes, or 300000 ms), pictureCount is 0, the location button is
 * off and display event status sending is on. The readers in the companion supply their own values
 * for these instead.
 */
data class ProblemReportStaticFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val reportTypes: List<Int>,
    val reportTypeIds: List<String>,
    val timeBeforeRecall: Long = TIME_BEFORE_RECALL_DEFAULT,
    val pictureCount: Int = 0,
    val enableLocationButton: Boolean = false,
    val isAbleToSendDisplayEventStatus: Boolean = true
) : SafeArgs {

    /**
     * Implements the SafeArgsCompanion side, which rebuilds an instance from a Bundle or from an
     * argument map; the instance side writes them.
     */
    companion object : SafeArgsCompanion<ProblemReportStaticFragmentArgs> {
        // region keys
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        /**
         * The string value differs from the constant's name, and only the value is written, so
         * readers must use the constant rather than its name.
         */
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val REPORT_TYPE_LIST_KEY = "REPORT_TYPE_LIST_KEY"
        const val REPORT_TYPE_ID_LIST_KEY = "REPORT_TYPE_ID_LIST_KEY"
        const val TIME_BEFORE_RECALL_KEY = "TIME_BEFORE_RECALL_KEY"
        /**
         * Despite the key's name, this entry carries pictureCount as an Int; it is read with
         * getInt and stored as NavType.IntType.
         */
        const val ENABLE_PICTURE_BUTTON_KEY = "ENABLE_PICTURE_BUTTON_KEY"
        const val ENABLE_LOCATION_BUTTON_KEY = "ENABLE_LOCATION_BUTTON_KEY"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        // endregion

        // region values
        val TIME_BEFORE_RECALL_DEFAULT = TimeUnit.MINUTES.toMillis(5)
        private const val TAG = "ProblemReportFragmentArgs"
        // endregion

        /**
         * Builds an [ProblemReportStaticFragmentArgs] from a [Bundle]
         *
         * @param bundle created by the [toBundle] method
         * @return [ProblemReportStaticFragmentArgs]
         */
        override fun fromBundle(bundle: Bundle?): ProblemReportStaticFragmentArgs {
            // A null bundle throws IllegalArgumentException here, before any entry is read.
            requireNotNull(bundle)

            // Remote Config Object
            @Suppress("DEPRECATION")
            val remoteConfigObject =
                if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    REMOTE_CONFIG_EXTRA_KEY,
                    RemoteConfigObject::class.java
                ) else bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)
            // When OsUtils.isPostTiramisu() is false, the untyped, deprecated getParcelable
            // overload is used, hence the suppression; with either overload a missing entry ends
            // as null and fails here.
            require(remoteConfigObject != null) { "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }

            // Login Config Object
            @Suppress("DEPRECATION")
            val loginConfig =
                if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    LOGIN_CONFIG,
                    LoginConfig::class.java
                ) else bundle.getParcelable(LOGIN_CONFIG)
            require(loginConfig != null) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }

            // Report type list
            val reportList = bundle.getIntegerArrayList(REPORT_TYPE_LIST_KEY)
            // getIntegerArrayList gives null when the key is absent; null and an empty list both
            // fail, so at least one report type is required.
            require(!reportList.isNullOrEmpty()) { "The entry $REPORT_TYPE_LIST_KEY must be a non empty List<Int>" }

            // Report type Ids list
            val reportTypeIdList = bundle.getStringArray(REPORT_TYPE_ID_LIST_KEY)?.filterIsInstance<String>()
            // filterIsInstance drops null elements of the String array, so arrayOf(null, "a")
            // becomes ["a"], and an array holding only nulls counts as empty and fails.
            require(!reportTypeIdList.isNullOrEmpty()) { "The entry $REPORT_TYPE_ID_LIST_KEY must be a non empty List<String>" }

            // The checks above have already read and validated every required entry, so the `!!`
            // here cannot throw and the `emptyList()` fallbacks are never used. Optional entries
            // missing from the bundle: `timeBeforeRecall` becomes 0 through the Bundle getter, not
            // the constructor default, and `isAbleToSendDisplayEventStatus` becomes true, like it.
            return ProblemReportStaticFragmentArgs(
                remoteConfigObject = @Suppress("DEPRECATION") (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(
                        REMOTE_CONFIG_EXTRA_KEY,
                        RemoteConfigObject::class.java
                    )
                } else bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY))!!,

                loginConfig = @Suppress("DEPRECATION") (if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(
                        LOGIN_CONFIG,
                        LoginConfig::class.java
                    )
                } else bundle.getParcelable<LoginConfig>(LOGIN_CONFIG))!!,

                reportTypes = bundle.getIntegerArrayList(REPORT_TYPE_LIST_KEY) ?: emptyList(),
                reportTypeIds = bundle.getStringArray(REPORT_TYPE_ID_LIST_KEY)?.filterIsInstance<String>() ?: emptyList(),
                timeBeforeRecall = bundle.getLong(TIME_BEFORE_RECALL_KEY),
                pictureCount = bundle.getInt(ENABLE_PICTURE_BUTTON_KEY),
                enableLocationButton = bundle.getBoolean(ENABLE_LOCATION_BUTTON_KEY),
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true)
            )
        }

        /**
         * Builds an [ProblemReportStaticFragmentArgs] from the default values of navigation arguments
         *
         * @param arguments the navigation arguments, as set by [addToDestination]
         * @return [ProblemReportStaticFragmentArgs]
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): ProblemReportStaticFragmentArgs {
            // Unlike fromBundle, every key must be present here: the optional entries are read
            // with plain casts, so a missing argument or a null default throws at the cast instead
            // of falling back.
            requireNotNull(arguments)
            require(arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject) { "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject" }
            // Only non-null is checked for the login config; its type is enforced by the as
            // LoginConfig cast below, which throws if the default is some other type.
            require(arguments[LOGIN_CONFIG]?.defaultValue != null) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }
            // The safe cast expects the IntArray that addToDestination stores; a List or any other
            // type gives null and fails the check below.
            val reportList: List<Int>? = (arguments[REPORT_TYPE_LIST_KEY]?.defaultValue as? IntArray)?.toList()
            require((!reportList.isNullOrEmpty())) { "The entry $REPORT_TYPE_LIST_KEY must be a non empty List<Int>" }
            // Array<*> matches the Array<String> stored by addToDestination, and non-String
            // elements are dropped, so ["a", 3] becomes ["a"].
            val reportIdList: List<String>? = (arguments[REPORT_TYPE_ID_LIST_KEY]?.defaultValue as? Array<*>)?.filterIsInstance<String>()
            require(!reportIdList.isNullOrEmpty()) { "The entry $REPORT_TYPE_ID_LIST_KEY must be a non empty List<String>" }
            // Required entries are read a second time after validation, so the emptyList fallbacks
            // cannot be reached.
            return ProblemReportStaticFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                reportTypes = (arguments[REPORT_TYPE_LIST_KEY]?.defaultValue as? IntArray)?.toList()
                    ?: emptyList(),
                reportTypeIds = (arguments[REPORT_TYPE_ID_LIST_KEY]?.defaultValue as? Array<*>)?.filterIsInstance<String>()
                    ?: emptyList(),
                timeBeforeRecall = arguments[TIME_BEFORE_RECALL_KEY]?.defaultValue as Long,
                pictureCount = arguments[ENABLE_PICTURE_BUTTON_KEY]?.defaultValue as Int,
                enableLocationButton = arguments[ENABLE_LOCATION_BUTTON_KEY]?.defaultValue as Boolean,
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean
            )
        }
    }

    // region Arguments instance methods
    /**
     * @return a [Bundle] with the arguments set.
     */
    override fun toBundle(): Bundle {
        // Report types go in as an ArrayList and ids as an Array<String> because fromBundle reads
        // them with getIntegerArrayList and getStringArray; a different List type could read back
        // as null and fail validation.
        return bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            REPORT_TYPE_LIST_KEY to ArrayList(reportTypes),
            REPORT_TYPE_ID_LIST_KEY to reportTypeIds.toTypedArray(),
            TIME_BEFORE_RECALL_KEY to timeBeforeRecall,
            ENABLE_PICTURE_BUTTON_KEY to pictureCount,
            ENABLE_LOCATION_BUTTON_KEY to enableLocationButton,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus
        )
    }

    /**
     * Adds the arguments to destination.
     */
    override fun addToDestination(destination: NavDestination) {
        // Each value becomes the default of a named argument, which fromArguments reads back
        // through NavArgument.defaultValue. The arguments added here must cover every key, since
        // fromArguments casts all eight.
        destination.addArgument(
            REMOTE_CONFIG_EXTRA_KEY, navArgumentOf(
                remoteConfigObject,
                NavType.ParcelableType(RemoteConfigObject::class.java)
            )
        )
        destination.addArgument(
            LOGIN_CONFIG, navArgumentOf(
                loginConfig,
                NavType.ParcelableType(LoginConfig::class.java)
            )
        )
        // Stored as an IntArray to match the IntArray cast in fromArguments, not as the List held
        // in the field.
        destination.addArgument(
            REPORT_TYPE_LIST_KEY, navArgumentOf(
                reportTypes.toIntArray(),
                NavType.IntArrayType
            )
        )
        destination.addArgument(
            REPORT_TYPE_ID_LIST_KEY, navArgumentOf(
                reportTypeIds.toTypedArray(),
                NavType.StringArrayType
            )
        )
        destination.addArgument(
            TIME_BEFORE_RECALL_KEY, navArgumentOf(
                timeBeforeRecall,
                NavType.LongType
            )
        )
        destination.addArgument(
            ENABLE_PICTURE_BUTTON_KEY, navArgumentOf(
                pictureCount,
                NavType.IntType
            )
        )
        destination.addArgument(
            ENABLE_LOCATION_BUTTON_KEY, navArgumentOf(
                enableLocationButton,
                NavType.BoolType
            )
        )
        // Unlike the other arguments, no NavType is passed here, yet fromArguments still casts
        // this default with as Boolean.
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(
                isAbleToSendDisplayEventStatus
            )
        )
    }
    // endregion
}
