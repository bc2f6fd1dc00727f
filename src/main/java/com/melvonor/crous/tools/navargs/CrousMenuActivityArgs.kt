/*
 * Moves the arguments of the Crous menu screen between a navigation destination, a Bundle and an
 * argument map, always under the key constants in the companion. addToDestination and toBundle
 * write all seven fields. fromBundle and fromArguments read them back into a new instance. Both
 * readers check the required entries in the same order (remote config, crous id, restaurant,
 * schedule text, login config) and throw IllegalArgumentException at the first failing one before
 * they build anything.
 */
package com.melvonor.crous.tools.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StyleRes
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion
import com.melvonor.crous.R
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem.CrousRestaurantUi
import com.melvonor.login.data.dataremote.LoginConfig

/**
 * Only the boolean flag and themeId are never checked by either reader. fromBundle gives them
 * fallbacks when absent, while fromArguments casts whatever default it finds.
 */
class CrousMenuActivityArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val crousId: String,
    val crousRestaurant: CrousRestaurantUi,
    val scheduleText: String,
    val isAbleToSendDisplayEventStatus: Boolean,
    @StyleRes val themeId: Int
) : SafeArgs {

    /**
     * Adds one argument per field under the companion's keys. fromArguments reads these same
     * entries back, so a field added here also needs a read and a check there.
     */
    override fun addToDestination(destination: NavDestination) {
        with(destination) {
            addArgument(REMOTE_CONFIG_EXTRA_KEY, navArgumentOf(
                remoteConfigObject,
                type = NavType.ParcelableType(
                    RemoteConfigObject::class.java
                )
            ))
            addArgument(LOGIN_CONFIG, navArgumentOf(
                loginConfig,
                type = NavType.ParcelableType(
                    LoginConfig::class.java
                )
            ))
            addArgument(CROUS_ID, navArgumentOf(
                crousId,
                type = NavType.StringType
            ))
            // The restaurant travels as a Serializable, unlike the two config objects, which are
            // Parcelable, so fromBundle reads it with getSerializable rather than getParcelable.
            addArgument(CROUS_RESTAURANT, navArgumentOf(
                crousRestaurant,
                type = NavType.SerializableType(
                    CrousRestaurantUi::class.java
                )
            ))
            addArgument(SCHEDULE_TEXT, navArgumentOf(
                scheduleText,
                type = NavType.StringType
            ))
            // This is the only argument added without an explicit NavType.
            addArgument(
                IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
                navArgumentOf(isAbleToSendDisplayEventStatus),
            )
            // Holds a style resource id. fromBundle falls back to R.style.AppTheme when this key
            // is missing.
            addArgument(THEME_ID_KEY, navArgumentOf(
                themeId,
                type = NavType.IntType
            ))
        }
    }

    /**
     * bundleOf chooses the Bundle put method from each value's runtime type, so the two configs go
     * in as Parcelables and the restaurant as a Serializable. These are the forms fromBundle reads
     * back.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            CROUS_ID to crousId,
            CROUS_RESTAURANT to crousRestaurant,
            SCHEDULE_TEXT to scheduleText,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
            THEME_ID_KEY to themeId
        )
    }

    companion object : SafeArgsCompanion<CrousMenuActivityArgs> {
        const val CROUS_ID = "CROUS_ID"
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        /**
         * The Bundle and argument key is the string value, which differs from the constant's name,
         * so any code that reads this entry by literal must use the value.
         */
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val CROUS_RESTAURANT = "CROUS_RESTAURANT"
        const val SCHEDULE_TEXT = "SCHEDULE_TEXT"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        const val THEME_ID_KEY = "THEME_ID_KEY"

        /**
         * A null bundle fails in requireNotNull with IllegalArgumentException. The values are read
         * from the bundle twice, once to check them and once to build the result, so a key must be
         * changed in both places.
         */
        override fun fromBundle(bundle: Bundle?): CrousMenuActivityArgs {
            requireNotNull(bundle)
                .also {
                    // The class-typed getParcelable overload exists from API 33. The else branch
                    // uses the deprecated untyped call and only tests for a non-null Parcelable.
                    val hasRemoteConfigObject = if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java) != null
                    } else {
                        // On this path any non-null Parcelable passes. The RemoteConfigObject type
                        // is enforced only by the cast in the return block.
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>(REMOTE_CONFIG_EXTRA_KEY) != null
                    }
                    if (!hasRemoteConfigObject) {
                        throw IllegalArgumentException("The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
                    }

                    if (bundle.getString(CROUS_ID) == null) {
                        throw IllegalArgumentException("The entry CROUS_ID must be a non null String")
                    }

                    // Both branches give null when the entry is missing or not a
                    // CrousRestaurantUi, the old one through the safe cast, so this one check
                    // covers presence and type.
                    val crousRestaurant = if (OsUtils.isPostTiramisu()) {
                        bundle.getSerializable(CROUS_RESTAURANT, CrousRestaurantUi::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getSerializable(CROUS_RESTAURANT) as? CrousRestaurantUi
                    }
                    if (crousRestaurant == null) {
                        throw IllegalArgumentException("The entry CROUS_RESTAURANT must be a non null CrousRestaurantUi")
                    }

                    if (bundle.getString(SCHEDULE_TEXT) == null) {
                        throw IllegalArgumentException("The entry SCHEDULE_TEXT must be a non null String")
                    }

                    // Login config is checked last even though it is the second field. A bundle
                    // missing both this entry and CROUS_ID reports the CROUS_ID error.
                    val hasLoginConfig = if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java) != null
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>(LOGIN_CONFIG) != null
                    }

                    if (!hasLoginConfig) {
                        throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
                    }
                }
            // After the checks above, the !! and the String casts cannot meet null. getBoolean
            // returns false for a missing flag, and getInt returns R.style.AppTheme for a missing
            // theme, so neither can throw here.
            return bundle.let {
                 CrousMenuActivityArgs(
                     remoteConfigObject = if (OsUtils.isPostTiramisu()) {
                         bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                     } else {
                         @Suppress("DEPRECATION")
                         bundle.getParcelable<Parcelable>(REMOTE_CONFIG_EXTRA_KEY)
                     }!! as RemoteConfigObject,
                    loginConfig = if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>(LOGIN_CONFIG)
                    }!! as LoginConfig,
                     crousId = bundle.getString(CROUS_ID) as String,
                     crousRestaurant = if (OsUtils.isPostTiramisu()) {
                         bundle.getSerializable(CROUS_RESTAURANT, CrousRestaurantUi::class.java)
                     } else {
                         @Suppress("DEPRECATION")
                         bundle.getSerializable(CROUS_RESTAURANT) as? CrousRestaurantUi
                     }!!,
                     scheduleText = bundle.getString(SCHEDULE_TEXT) as String,
                     isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS),
                     themeId = bundle.getInt(THEME_ID_KEY, R.style.AppTheme)
                 )
             }
        }

        // The values are carried as the default values of the destination's arguments.
        override fun fromArguments(arguments: Map<String, NavArgument>?): CrousMenuActivityArgs {
            // A null map fails in requireNotNull with IllegalArgumentException.
            return requireNotNull(arguments).let {

                // The let yields false for a default of the wrong type and null when the entry or
                // its default is missing. The comparison with true folds both into false. For
                // example, a String default gives false and the check below throws.
                val remoteConfigObjectHasDefaultValueNonNull = it[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue?.let { defaultValue ->
                    if (defaultValue !is RemoteConfigObject) {
                        return@let false
                    }

                    true
                } == true

                if (!remoteConfigObjectHasDefaultValueNonNull) {
                    throw IllegalArgumentException("The entry REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
                }

                // Only non-null is tested here, not the type. A default of another type passes,
                // and it then fails at the String cast in the constructor call.
                val crousIdHasDefaultValueNonNull = it[CROUS_ID]?.defaultValue != null

                if (!crousIdHasDefaultValueNonNull) {
                    throw IllegalArgumentException("The entry CROUS_ID must be a non null String")
                }

                val crousRestaurantHasDefaultValueNonNull = it[CROUS_RESTAURANT]?.defaultValue?.let { defaultValue ->
                    if (defaultValue !is CrousRestaurantUi) {
                        return@let false
                    }
                    true
                } == true

                if (!crousRestaurantHasDefaultValueNonNull) {
                    throw IllegalArgumentException("The entry CROUS_RESTAURANT must be a non null CrousRestaurantUi")
                }

                val scheduleTextHasDefaultValueNonNull = it[SCHEDULE_TEXT]?.defaultValue != null

                if (!scheduleTextHasDefaultValueNonNull) {
                    throw IllegalArgumentException("The entry SCHEDULE_TEXT must be a non null String")
                }

                // As with CROUS_ID, any non-null default passes. Its type is enforced only by the
                // LoginConfig cast below.
                val loginConfigHasDefaultValueNonNull = it[LOGIN_CONFIG]?.defaultValue != null

                if (!loginConfigHasDefaultValueNonNull) {
                    throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
                }

                // The flag and theme id are cast without a prior check. An entry or default that
                // is missing makes the cast throw, where fromBundle would use false or
                // R.style.AppTheme.
                CrousMenuActivityArgs(
                    remoteConfigObject = it[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                    loginConfig = it[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                    crousId = it[CROUS_ID]?.defaultValue as String,
                    crousRestaurant = it[CROUS_RESTAURANT]?.defaultValue as CrousRestaurantUi,
                    scheduleText = it[SCHEDULE_TEXT]?.defaultValue as String,
                    isAbleToSendDisplayEventStatus = it[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
                    themeId = it[THEME_ID_KEY]?.defaultValue as Int,
                )
            }
        }
    }
}
