/*
 * Moves the arguments of a Jobteaser fragment between navigation callers and the destination, in
 * two forms: a Bundle and the default values of a NavDestination's arguments. toBundle and
 * addToDestination write the same seven keys from the companion object, and fromBundle and
 * fromArguments read those keys back into a new instance. Both readers check the same three rules
 * before building anything: a LoginConfig is present, the type array holds at least one
 * JobteaserType, and at least one of the two RemoteConfigObject values is non-null. If a rule
 * fails, require throws IllegalArgumentException.
 */
package com.melvonor.jobteaser.utils.navargs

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
import com.melvonor.jobteaser.presentation.models.JobteaserType
import com.melvonor.login.data.dataremote.LoginConfig

/**
 * The constructor checks none of the reader rules, so an instance with an empty arrayType or two
 * null remote configs can be written but not read back.
 */
data class JobteaserFragmentArgs(
    val loginConfig: LoginConfig,
    val arrayType: List<JobteaserType>,
    val offersRemoteConfigObject: RemoteConfigObject? = null,
    val eventRemoteConfigObject: RemoteConfigObject? = null,
    val isAbleToSendDisplayEventStatus: Boolean = true,
    val webViewActionId: Int,
    val isDashboardFragment: Boolean = false
) : SafeArgs {

    /**
     * The list is stored as an array because fromBundle reads it with getSerializable and filters
     * the elements back into a List.
     */
    override fun toBundle(): Bundle = bundleOf(
        LOGIN_CONFIG to loginConfig,
        CONFIG_JOBTEASER to arrayType.toTypedArray(),
        REMOTE_CONFIG_OBJECT_OFFERS to offersRemoteConfigObject,
        REMOTE_CONFIG_OBJECT_EVENTS to eventRemoteConfigObject,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
        WEB_VIEW_ACTION_ID to webViewActionId,
        DASHBOARD_FRAGMENT_KEY to isDashboardFragment
    )

    /**
     * fromArguments reads each entry's defaultValue, so it can rebuild an instance only from what
     * these calls store under the same keys.
     */
    override fun addToDestination(destination: NavDestination) = with(destination) {
        addArgument(
            LOGIN_CONFIG,
            navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java))
        )
        // SerializableArrayType needs a Serializable element type, so JobteaserType must stay
        // Serializable for this registration to compile.
        addArgument(
            CONFIG_JOBTEASER,
            navArgumentOf(
                arrayType.toTypedArray(),
                NavType.SerializableArrayType(JobteaserType::class.java)
            )
        )
        // Both remote config entries are registered even when null, and the readers accept this as
        // long as the other one is non-null.
        addArgument(
            REMOTE_CONFIG_OBJECT_OFFERS,
            navArgumentOf(offersRemoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java))
        )
        addArgument(
            REMOTE_CONFIG_OBJECT_EVENTS,
            navArgumentOf(eventRemoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java))
        )
        // The primitive entries pass no NavType, so navArgumentOf is given only the value.
        addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(isAbleToSendDisplayEventStatus)
        )
        addArgument(
            WEB_VIEW_ACTION_ID,
            navArgumentOf(webViewActionId)
        )
        addArgument(
            DASHBOARD_FRAGMENT_KEY,
            navArgumentOf(isDashboardFragment)
        )
    }

    /**
     * Writers and readers share these key strings, so renaming one stops older Bundles and
     * destinations from being read.
     */
    companion object : SafeArgsCompanion<JobteaserFragmentArgs> {
        private const val TAG = "JobteaserFragmentArgs"

        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val CONFIG_JOBTEASER = "CONFIG_JOBTEASER"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        const val REMOTE_CONFIG_OBJECT_OFFERS = "REMOTE_CONFIG_EXTRA_KEY_OFFERS"
        const val REMOTE_CONFIG_OBJECT_EVENTS = "REMOTE_CONFIG_EXTRA_KEY_EVENTS"
        const val WEB_VIEW_ACTION_ID = "WEB_VIEW_ACTION_ID"
        const val DASHBOARD_FRAGMENT_KEY = "DASHBOARD_FRAGMENT_KEY"

        /**
         * A null bundle skips the run block and reaches the throw at the end. On API 33 and later
         * each read uses the typed getter, and below that the untyped one.
         */
        override fun fromBundle(bundle: Bundle?): JobteaserFragmentArgs = bundle?.run {
            require(if (OsUtils.isPostTiramisu()) getParcelable(LOGIN_CONFIG, LoginConfig::class.java) != null else getParcelable<LoginConfig>(LOGIN_CONFIG) != null) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }

            // Read as a raw array so that filterIsInstance can drop foreign elements: an array of
            // [a JobteaserType, a String] yields a one-element list. A missing key or a value that
            // is not an array yields an empty list, which fails the check below.
            val loginType = if (OsUtils.isPostTiramisu()) getSerializable(CONFIG_JOBTEASER, Array<Any>::class.java) else getSerializable(CONFIG_JOBTEASER) as? Array<*>


            val arrayType: List<JobteaserType> = loginType?.filterIsInstance<JobteaserType>() ?: emptyList()

            require(
                arrayType.isNotEmpty()
            ) { "The entry $CONFIG_JOBTEASER must be a non empty List<JobteaserType>" }

            // Collected only for the any-non-null check. The values used in the constructor are
            // read again further down.
            val remoteConfigObjectList = listOf(
                if (OsUtils.isPostTiramisu()) getParcelable(REMOTE_CONFIG_OBJECT_OFFERS, RemoteConfigObject::class.java) else getParcelable<RemoteConfigObject>(
                    REMOTE_CONFIG_OBJECT_OFFERS
                ),
                if (OsUtils.isPostTiramisu()) getParcelable(REMOTE_CONFIG_OBJECT_EVENTS, RemoteConfigObject::class.java) else getParcelable<RemoteConfigObject>(
                    REMOTE_CONFIG_OBJECT_EVENTS
                ),
            )

            require(
                remoteConfigObjectList.any { it != null }
            ) { "One or many of entry REMOTE_CONFIG_OBJECT (OFFERS/EVENTS) must be a non null" }

            // The !! cannot fail here because the require at the top has already rejected a null
            // LoginConfig.
            val loginConfig = if (OsUtils.isPostTiramisu()) {
                getParcelable(LOGIN_CONFIG, LoginConfig::class.java)!!
            } else {
                getParcelable<LoginConfig>(LOGIN_CONFIG)!!
            }
            // Re-reads and filters the array the same way as above, so the list passed to the
            // constructor matches the one that passed the non-empty check.
            val jobteaserTypeList: Array<*>? = if (OsUtils.isPostTiramisu()) {
                (getSerializable(CONFIG_JOBTEASER, Array<Any>::class.java))
            } else {
                @Suppress("DEPRECATION") (getSerializable(CONFIG_JOBTEASER) as? Array<*>)
            }
            val safeArgsValueList: List<JobteaserType> = jobteaserTypeList?.filterIsInstance<JobteaserType>() ?: emptyList()
            val remoteConfigObjectOffers: RemoteConfigObject? = if (OsUtils.isPostTiramisu()) {
                getParcelable(REMOTE_CONFIG_OBJECT_OFFERS, RemoteConfigObject::class.java)
            } else {
                getParcelable(REMOTE_CONFIG_OBJECT_OFFERS)
            }
            val remoteConfigObjectEvents: RemoteConfigObject? = if (OsUtils.isPostTiramisu()) {
                getParcelable(REMOTE_CONFIG_OBJECT_EVENTS, RemoteConfigObject::class.java)
            } else {
                getParcelable(REMOTE_CONFIG_OBJECT_EVENTS)
            }

            // Absent primitives read as 0, or the flag as true like the constructor default, rather
            // than failing.
            val isAbleToSendDisplayEvent = getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true)
            val webViewActionId = getInt(WEB_VIEW_ACTION_ID)
            val isDashboardFragment = getBoolean(DASHBOARD_FRAGMENT_KEY)
            // Every required value has been checked by this point, so the constructor gets a
            // non-null LoginConfig and a non-empty type list.
            JobteaserFragmentArgs(
                loginConfig = loginConfig,
                arrayType = safeArgsValueList,
                offersRemoteConfigObject = remoteConfigObjectOffers,
                eventRemoteConfigObject = remoteConfigObjectEvents,
                isAbleToSendDisplayEventStatus = isAbleToSendDisplayEvent,
                webViewActionId = webViewActionId,
                isDashboardFragment = isDashboardFragment
            )
        } ?: throw IllegalArgumentException("Required value was null.")

        /**
         * Mirrors fromBundle but takes its values from NavArgument default values, such as those
         * placed by addToDestination. A null map throws IllegalArgumentException.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): JobteaserFragmentArgs =
            arguments?.run {

                require(get(LOGIN_CONFIG)?.defaultValue != null) { "The entry LOGIN_CONFIG must be a non null LoginConfig" }

                // The safe cast turns a missing entry or a non-array default into an empty list,
                // and the require below then rejects it.
                val arrayTypeRaw = this[CONFIG_JOBTEASER]?.defaultValue as? Array<*>
                val arrayType = arrayTypeRaw?.filterIsInstance<JobteaserType>() ?: emptyList()

                require(arrayType.isNotEmpty()) { "The entry $CONFIG_JOBTEASER must be a non empty List<JobteaserType>" }

                val remoteConfigObjectList = listOf(
                    this[REMOTE_CONFIG_OBJECT_OFFERS]?.defaultValue as? RemoteConfigObject,
                    this[REMOTE_CONFIG_OBJECT_EVENTS]?.defaultValue as? RemoteConfigObject
                )

                require(remoteConfigObjectList.any { it != null }) {
                    "One or many of entry REMOTE_CONFIG_OBJECT (OFFERS/EVENTS) must be a non null"
                }

                // A hard cast: after the check above it can fail only if the stored default is not
                // a LoginConfig, and then it throws ClassCastException.
                val loginConfig = get(LOGIN_CONFIG)?.defaultValue as LoginConfig
                val arrayTypeRaw2 = this[CONFIG_JOBTEASER]?.defaultValue as? Array<*>
                val arrayType2 = arrayTypeRaw2?.filterIsInstance<JobteaserType>() ?: emptyList()
                val remoteConfigObjectOffer = get(REMOTE_CONFIG_OBJECT_OFFERS)?.defaultValue as RemoteConfigObject?
                val remoteConfigObjectEvent = get(REMOTE_CONFIG_OBJECT_EVENTS)?.defaultValue as RemoteConfigObject?
                val isAbleToSendDisplayEventStatusRaw = get(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS)?.defaultValue as Boolean
                // Unlike fromBundle, which falls back to false, true or 0, the three primitive
                // entries must be present here with the right type. A missing entry or a null
                // default makes these hard casts throw.
                val webViewActionId = get(WEB_VIEW_ACTION_ID)?.defaultValue as Int
                val isDashboardFragment = get(DASHBOARD_FRAGMENT_KEY)?.defaultValue as Boolean
                JobteaserFragmentArgs(
                    loginConfig = loginConfig,
                    arrayType = arrayType2,
                    offersRemoteConfigObject = remoteConfigObjectOffer,
                    eventRemoteConfigObject = remoteConfigObjectEvent,
                    isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatusRaw,
                    webViewActionId = webViewActionId,
                    isDashboardFragment = isDashboardFragment
                )
            } ?: throw IllegalArgumentException("Required value was null.")
    }
}
