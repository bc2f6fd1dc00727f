/*
 * Carries four navigation arguments for a fragment: a remote config, a login config, a
 * JobteaserType and an action id. toBundle writes them into a Bundle and addToDestination attaches
 * them as argument defaults on a NavDestination. The companion reads them back with fromBundle or
 * fromArguments, using the same key constants. Both readers first look for the remote config under
 * a key chosen by type, then fall back to REMOTE_CONFIG_EXTRA_KEY. Nothing in this class writes
 * the type-specific keys, so they apply only when a caller adds them to the bundle or destination.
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

data class JobteaserTypeFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val type: JobteaserType,
    val webViewActionId: Int
) : SafeArgs {

    /**
     * The keys written here must match the ones the companion reads, or fromBundle fails its
     * requireNotNull checks.
     */
    override fun toBundle(): Bundle = bundleOf(
        REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
        LOGIN_CONFIG to loginConfig,
        TYPE to type,
        WEB_VIEW_ACTION_ID to webViewActionId
    )

    /**
     * Each value becomes the argument's default value, which is the field fromArguments reads
     * back.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            REMOTE_CONFIG_EXTRA_KEY,
            navArgumentOf(remoteConfigObject, NavType.ParcelableType(RemoteConfigObject::class.java))
        )
        destination.addArgument(
            LOGIN_CONFIG,
            navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java))
        )
        destination.addArgument(
            TYPE,
            navArgumentOf(type, NavType.EnumType(JobteaserType::class.java))
        )
        destination.addArgument(
            WEB_VIEW_ACTION_ID,
            navArgumentOf(webViewActionId)
        )
    }

    companion object : SafeArgsCompanion<JobteaserTypeFragmentArgs> {
        private const val TAG = "JobteaserFragmentArgs"

        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        /**
         * The stored key string differs from the constant's name, so callers must use the constant
         * and not a literal "LOGIN_CONFIG".
         */
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val TYPE = "TYPE"
        const val WEB_VIEW_ACTION_ID = "WEB_VIEW_ACTION_ID"

        /**
         * Throws IllegalArgumentException if the bundle is null or any required entry is missing
         * or of the wrong type.
         */
        override fun fromBundle(bundle: Bundle?): JobteaserTypeFragmentArgs {

            requireNotNull(bundle)

            // Uses the class-typed getParcelable overload on newer platforms and the untyped one
            // otherwise; both give null when the key is absent.
            val loginConfig = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
            } else {
                bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)
            }

            requireNotNull(loginConfig) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }

            val type = if (OsUtils.isPostTiramisu()){
                bundle.getSerializable(TYPE, JobteaserType::class.java)
            } else {
                // The safe cast turns a value of another type into null, so the check below
                // reports it instead of a ClassCastException.
                bundle.getSerializable(TYPE) as? JobteaserType
            }

            requireNotNull(type) {
                "The entry $TYPE must be a non null JobteaserType"
            }

            // Each type has its own remote config key, with REMOTE_CONFIG_EXTRA_KEY as fallback
            val keyConfig = when (type) {
                JobteaserType.OFFERS -> "REMOTE_CONFIG_EXTRA_KEY_OFFERS"
                JobteaserType.EVENTS -> "REMOTE_CONFIG_EXTRA_KEY_EVENTS"
            }

            // For example, with type EVENTS and only REMOTE_CONFIG_EXTRA_KEY present, the
            // REMOTE_CONFIG_EXTRA_KEY_EVENTS lookup returns null and the fallback supplies the
            // config.
            val remoteConfigObject = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(keyConfig, RemoteConfigObject::class.java) ?: run {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                }
            } else {
                bundle.getParcelable<RemoteConfigObject>(keyConfig) ?: run {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY)
                }
            }

            requireNotNull(remoteConfigObject) {
                "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }

            return JobteaserTypeFragmentArgs(
                remoteConfigObject = remoteConfigObject,
                loginConfig = loginConfig,
                type = type,
                webViewActionId = bundle.getInt(WEB_VIEW_ACTION_ID),
            )
        }

        /**
         * Reads the default values that addToDestination stored; throws IllegalArgumentException
         * if the map is null or required entries are absent.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): JobteaserTypeFragmentArgs {

            requireNotNull(arguments)

            require(arguments[LOGIN_CONFIG]?.defaultValue != null) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }

            // The is check also rejects a null or missing entry, which makes the cast below
            // succeed.
            require(arguments[TYPE]?.defaultValue is JobteaserType) {
                "The entry $TYPE must be a non null JobteaserType"
            }

            // Each type has its own remote config key, with REMOTE_CONFIG_EXTRA_KEY as fallback
            val keyConfig = when (arguments[TYPE]?.defaultValue as JobteaserType) {
                JobteaserType.OFFERS -> "REMOTE_CONFIG_EXTRA_KEY_OFFERS"
                JobteaserType.EVENTS -> "REMOTE_CONFIG_EXTRA_KEY_EVENTS"
            }

            // The safe cast sends a missing or wrongly typed type-specific entry on to the shared
            // key.
            val config = arguments[keyConfig]?.defaultValue as? RemoteConfigObject
                ?: arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as? RemoteConfigObject

            requireNotNull(config) {
                "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }

            return JobteaserTypeFragmentArgs(
                config,
                arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                arguments[TYPE]?.defaultValue as JobteaserType,
                arguments[WEB_VIEW_ACTION_ID]?.defaultValue as Int
            )
        }
    }
}
