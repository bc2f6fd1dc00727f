/*
 * Moves the arguments of a quick access contact screen between a navigation Bundle and a
 * NavDestination's argument map. toBundle and addToDestination write the eight values, and
 * fromBundle and fromArguments rebuild them. All four use the companion's key constants, so a key
 * renamed on the writing side must also be renamed on the reading side. Both readers throw
 * IllegalArgumentException when the remote config, the login config or the image is absent.
 * Parcelable reads branch on OsUtils.isPostTiramisu to choose between the class-typed Bundle
 * getters and the older untyped ones.
 */
package com.melvonor.quickaccess.utils.navargs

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
import com.melvonor.quickaccess.presentation.models.ContactModel

/**
 * Only remoteConfigObject, loginConfig and image have no default, so they are the only values a
 * caller must supply.
 */
class QuickAccessContactFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val image: Int,
    val imageUri: String? = null,
    val remoteConfigMelvonorMap: RemoteConfigObject? = null,
    val contacts: List<ContactModel> = emptyList(),
    val enableQuickAccess: Boolean = true,
    val isAbleToSendDisplayEventStatus: Boolean = true
) : SafeArgs {

    /**
     * Converts the arguments into a [Bundle].
     */
    override fun toBundle(): Bundle {
        // The nullable imageUri and remoteConfigMelvonorMap are written even when null, so their
        // keys are present in the Bundle and read back as null.
        return bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            IMAGE_KEY to image,
            IMAGE_URI_KEY to imageUri,
            CONTACTS_LIST to contacts,
            ENABLE_QUICK_ACCESS to enableQuickAccess,
            REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY to remoteConfigMelvonorMap,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus
        )
    }

    /**
     * Each value is registered as the default of a destination argument; fromArguments later
     * rebuilds the object by reading those defaultValue fields back.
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

        // The image is stored as an Int default; fromArguments rejects the map if this default is
        // not an Int.
        destination.addArgument(IMAGE_KEY, navArgumentOf(image, NavType.IntType))

        // The argument is marked nullable so that a null imageUri is accepted as its default.
        destination.addArgument(
            IMAGE_URI_KEY,
            navArgumentOf(
            value = imageUri,
            type = NavType.StringType,
            nullable = true
        )
        )

        destination.addArgument(
            REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY,
            navArgumentOf(
                value = remoteConfigMelvonorMap,
                type = NavType.ParcelableType(RemoteConfigObject::class.java),
                nullable = true
            )
        )

        // ParcelableArrayType takes an array, so the list is copied into one, and the readers look
        // for an array before a list.
        destination.addArgument(
            CONTACTS_LIST,
            navArgumentOf(
                value = contacts.toTypedArray(),
                type = NavType.ParcelableArrayType(ContactModel::class.java)
            ))

        // fromArguments casts this default directly to Boolean.
        destination.addArgument(
            ENABLE_QUICK_ACCESS,
            navArgumentOf(value = enableQuickAccess))

        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(value = isAbleToSendDisplayEventStatus, type = NavType.BoolType)
        )
    }

    companion object : SafeArgsCompanion<QuickAccessContactFragmentArgs> {

        private const val TAG = "QuickAccessTypeFragArgs"

        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        /**
         * The stored key is the string value, which differs from the constant's name; Bundles
         * written elsewhere must use "LOGIN_CONFIG_EXTRA_KEY".
         */
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val IMAGE_KEY = "QC_IMAGE"
        const val IMAGE_URI_KEY = "QC_IMAGE_URI"
        const val REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY = "REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY"
        const val CONTACTS_LIST = "CONTACTS_LIST"
        const val ENABLE_QUICK_ACCESS = "ENABLE_QUICK_ACCESS"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        /**
         * @return a new [QuickAccessContactFragmentArgs] created from a [Bundle].
         */
        @Suppress("DEPRECATION")
        override fun fromBundle(bundle: Bundle?): QuickAccessContactFragmentArgs {
            // A null bundle fails with this message before any key is read.
            requireNotNull(bundle) { "Required value was null." }
            // On newer OS versions the class-typed getter is used; older ones fall back to the
            // deprecated untyped getter, which is why the method suppresses deprecation.
            requireNotNull(
                if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY)
                }
            ) {
                "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }

            requireNotNull(
                if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    bundle.getParcelable<LoginConfig>(LOGIN_CONFIG)
                }
            ) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }

            // -1 is the sentinel for a missing image, so a stored image value of -1 is rejected as
            // well: QC_IMAGE = 5 passes, while no entry reads as -1 and fails.
            require(bundle.getInt(IMAGE_KEY, -1) != -1) {
                "The entry IMAGE_KEY must be a non null Int"
            }

            // Each required parcelable is read a second time here; the checks above guarantee the
            // !! cannot throw. A missing ENABLE_QUICK_ACCESS reads as false, not the constructor's
            // default of true; a missing IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS reads as true.
            return QuickAccessContactFragmentArgs(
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
                remoteConfigMelvonorMap = if (bundle.containsKey(REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY)) {
                    // The key check lets an absent entry map straight to null; a key that is
                    // present with a null value also yields null through getParcelable.
                    if (OsUtils.isPostTiramisu()) {
                        bundle.getParcelable(REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY, RemoteConfigObject::class.java)
                    } else {
                        bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY)
                    }
                } else null,
                // Contacts are stored as an array, with a list as fallback
                contacts = (if (OsUtils.isPostTiramisu()) {
                    // On the older path the untyped array is filtered, so elements that are not
                    // ContactModel are dropped rather than causing a failed cast.
                    bundle.getParcelableArray(CONTACTS_LIST, ContactModel::class.java)
                } else {
                    (bundle.getParcelableArray(CONTACTS_LIST) as? Array<*>)
                        ?.mapNotNull { it as? ContactModel }
                        ?.toTypedArray()
                })?.toList()
                    ?: (if (bundle.containsKey(CONTACTS_LIST)) {
                        // The list is tried only when no array was found. If the key is absent on
                        // both paths the result falls through to an empty list; for example, a
                        // Bundle without CONTACTS_LIST yields contacts = [].
                        if (OsUtils.isPostTiramisu()) {
                            bundle.getParcelableArrayList(CONTACTS_LIST, ContactModel::class.java)
                        } else {
                            bundle.getParcelableArrayList<ContactModel>(CONTACTS_LIST)
                        }
                    } else null)
                    ?: emptyList(),
                enableQuickAccess = bundle.getBoolean(ENABLE_QUICK_ACCESS),
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true)
            )
        }

        /**
         * @return a new [QuickAccessContactFragmentArgs] created from a [NavArgument] map.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): QuickAccessContactFragmentArgs {
            // A null map fails before any entry is checked.
            requireNotNull(arguments) { "Required value was null." }
            // The is-check rejects both a missing entry and a default of another type.
            require(arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue is RemoteConfigObject) {
                "The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject"
            }
            // This check tests only for non-null; the type is settled later by the cast in the
            // constructor call.
            require(arguments[LOGIN_CONFIG]?.defaultValue != null) {
                "The entry LOGIN_CONFIG must be a non null LoginConfig"
            }
            // A missing entry yields null, which fails the Int check.
            require(arguments[IMAGE_KEY]?.defaultValue is Int) {
                "The entry LOGO_KEY must be a non null Int"
            }
            // The optional entries read as null when their key is absent, because of the safe call
            // on the map lookup. Contacts are accepted as an array or a List, and in either case
            // only ContactModel elements are kept; for example, an array holding two ContactModel
            // values and one other object gives a two-item list.
            return QuickAccessContactFragmentArgs(
                remoteConfigObject = arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                image = arguments[IMAGE_KEY]?.defaultValue as Int,
                imageUri = arguments[IMAGE_URI_KEY]?.defaultValue as String?,
                remoteConfigMelvonorMap = arguments[REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY]?.defaultValue as? RemoteConfigObject?,
                // Contacts are stored as an array, with a list as fallback
                contacts = (arguments[CONTACTS_LIST]?.defaultValue as? Array<*>)
                    ?.mapNotNull { it as? ContactModel }
                    ?: (arguments[CONTACTS_LIST]?.defaultValue as? List<*>)
                        ?.mapNotNull { it as? ContactModel }
                    ?: emptyList(),
                enableQuickAccess = arguments[ENABLE_QUICK_ACCESS]?.defaultValue as Boolean,
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean
            )
        }
    }
}
