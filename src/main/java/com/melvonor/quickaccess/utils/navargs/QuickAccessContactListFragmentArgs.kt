/*
 * Moves the arguments of the quick access contact list screen between typed properties, a Bundle
 * and the default values of a navigation destination. addToDestination stores each property as a
 * NavArgument default, and fromArguments reads those defaults back. toBundle and fromBundle make
 * the same round trip through a Bundle. Both readers use the same key constants as the writers, so
 * a key must stay the same on both sides. Both readers throw IllegalArgumentException when the
 * remote config, login config or image is missing.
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
import com.melvonor.quickaccess.presentation.models.QuickAccessUi
import java.io.Serializable

/**
 * Only remoteConfigObject, loginConfig and image have no default, so they are the values the
 * readers require.
 */
@Suppress("UNCHECKED_CAST")
class QuickAccessContactListFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val remoteConfigMelvonorMap: RemoteConfigObject? = null,
    val quickAccess: List<QuickAccessUi> = emptyList(),
    val contacts: List<ContactModel> = emptyList(),
    val image: Int,
    val imageUri: String? = null,
    val isAbleToSendDisplayEventStatus: Boolean = true,
) : SafeArgs {
    /**
     * Holds the key strings and the two readers that rebuild an instance from stored navigation
     * arguments or from a Bundle.
     */
    companion object : SafeArgsCompanion<QuickAccessContactListFragmentArgs> {
        private const val TAG = "QACLFragmentArgs"
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        /**
         * The constant name and its stored key string differ, and only the stored string has to
         * match what writers used.
         */
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY = "REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY"
        const val QUICK_ACCESS_LIST_DATA = "QUICK_ACCESS_LIST_DATA"
        const val CONTACTS_LIST_DATA = "CONTACTS_LIST_DATA"
        const val IMAGE_KEY = "QC_IMAGE"
        const val IMAGE_URI_KEY = "QC_IMAGE_URI"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        /**
         * Rebuilds the args from the defaultValue of each NavArgument, as written by
         * addToDestination.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?)
            : QuickAccessContactListFragmentArgs {
            if (arguments == null) {
                throw IllegalArgumentException("Required value was null.")
            }

            // A missing entry also fails here, because a null defaultValue is not a
            // RemoteConfigObject.
            if (arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue !is RemoteConfigObject) {
                throw IllegalArgumentException(
                    "The entry REMOTE_CONFIG_EXTRA_KEY " +
                        "must be a non null RemoteConfigObject"
                )
            }

            // Only presence is checked here, and the cast below is what enforces the LoginConfig
            // type.
            if (arguments[LOGIN_CONFIG]?.defaultValue == null) {
                throw IllegalArgumentException(
                    "The entry LOGIN_CONFIG" + " " +
                        "must be a non null LoginConfig"
                )
            }

            // IMAGE_KEY must hold an Int default. Unlike fromBundle, there is no -1 sentinel on
            // this path.
            if (arguments[IMAGE_KEY]?.defaultValue !is Int) {
                throw IllegalArgumentException("The entry IMAGE_KEY " + "must be a non null Int")
            }

            // The list entries arrive as arrays from ParcelableArrayType and are filtered by
            // element type, so elements of another type are dropped and a missing entry gives an
            // empty list. IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS is cast to a non-null Boolean, so
            // that entry has to be present.
            return QuickAccessContactListFragmentArgs(
                arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                arguments[REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY]?.defaultValue as? RemoteConfigObject,
                (arguments[QUICK_ACCESS_LIST_DATA]?.defaultValue as? Array<*>)
                    ?.filterIsInstance<QuickAccessUi>() ?: emptyList(),
                (arguments[CONTACTS_LIST_DATA]?.defaultValue as? Array<*>)
                    ?.filterIsInstance<ContactModel>() ?: emptyList(),
                arguments[IMAGE_KEY]?.defaultValue as Int,
                arguments[IMAGE_URI_KEY]?.defaultValue as String?,
                arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue
                    as Boolean
            )
        }

        /**
         * Rebuilds the args from a Bundle such as the one made by toBundle, checking the required
         * entries before building.
         */
        override fun fromBundle(bundle: Bundle?): QuickAccessContactListFragmentArgs {
            if (bundle == null) {
                throw IllegalArgumentException("Required value was null.")
            }

            // The typed getParcelable(key, Class) overload exists only from Android 13 (Tiramisu),
            // so older releases use the untyped getter.
            if (!OsUtils.isPostTiramisu()) {
                if (bundle.getParcelable<RemoteConfigObject>(REMOTE_CONFIG_EXTRA_KEY) == null) {
                    throw IllegalArgumentException(
                        "The entry REMOTE_CONFIG_EXTRA_KEY " +
                            "must be a non null RemoteConfigObject"
                    )
                }

                if (bundle.getParcelable<LoginConfig>(LOGIN_CONFIG) == null) {
                    throw IllegalArgumentException(
                        "The entry LOGIN_CONFIG must be a non null LoginConfig"
                    )
                }

                // getInt returns -1 when the key is absent. For example, a bundle without
                // IMAGE_KEY yields -1 and throws, and an image stored as -1 is rejected the same
                // way.
                if (bundle.getInt(IMAGE_KEY, -1) == -1) {
                    throw IllegalArgumentException(
                        "The entry IMAGE_KEY must be a non null Int"
                    )
                }
            } else {
                if (bundle.getParcelable(
                        REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java) == null
                ) {
                    throw IllegalArgumentException(
                        "The entry REMOTE_CONFIG_EXTRA_KEY " +
                            "must be a non null RemoteConfigObject"
                    )
                }

                if (bundle.getParcelable(LOGIN_CONFIG, LoginConfig::class.java) == null) {
                    throw IllegalArgumentException(
                        "The entry LOGIN_CONFIG must be a non null LoginConfig"
                    )
                }

                if (bundle.getInt(IMAGE_KEY, -1) == -1) {
                    throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int")
                }
            }

            // The checks above ensure the two !! reads of the required parcelables succeed.
            return QuickAccessContactListFragmentArgs(
                if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    REMOTE_CONFIG_EXTRA_KEY,
                    RemoteConfigObject::class.java
                )!!
                else bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)!!,
                if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    LOGIN_CONFIG,
                    LoginConfig::class.java
                )!!
                else bundle.getParcelable(LOGIN_CONFIG)!!,
                if (bundle.containsKey(REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY)) {
                    // Without the key the value is null. With the key present, a stored null also
                    // reads back as null.
                    if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                        REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY,
                        RemoteConfigObject::class.java
                    )
                    else bundle.getParcelable(REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY)
                } else null,
                (if (OsUtils.isPostTiramisu()) {
                    // Lists are read as Serializable and cast to List. Anything absent or not a
                    // list becomes an empty list, and elements of the wrong type are filtered out.
                    bundle.getSerializable(QUICK_ACCESS_LIST_DATA, Serializable::class.java)
                } else {
                    bundle.getSerializable(QUICK_ACCESS_LIST_DATA)
                } as? List<*>)?.filterIsInstance<QuickAccessUi>() ?: emptyList(),
                (if (OsUtils.isPostTiramisu()) {
                    bundle.getSerializable(CONTACTS_LIST_DATA, Serializable::class.java)
                } else {
                    bundle.getSerializable(CONTACTS_LIST_DATA)
                } as? List<*>)?.filterIsInstance<ContactModel>() ?: emptyList(),
                bundle.getInt(IMAGE_KEY, -1),
                bundle.getString(IMAGE_URI_KEY),
                bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
            )
        }
    }

    /**
     * Writes every property under its key, including null values, so optional keys are always
     * present and fromBundle's containsKey check passes with a null value. The lists are stored as
     * lists here, matching the List cast in fromBundle, while addToDestination stores arrays.
     */
    override fun toBundle(): Bundle =
        bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY to remoteConfigMelvonorMap,
            QUICK_ACCESS_LIST_DATA to quickAccess,
            CONTACTS_LIST_DATA to contacts,
            IMAGE_KEY to image,
            IMAGE_URI_KEY to imageUri,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus
        )

    /**
     * Registers each property as a default argument on the destination, so fromArguments can read
     * the values back from the destination's argument map.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            REMOTE_CONFIG_EXTRA_KEY,
            navArgumentOf(
                value = remoteConfigObject,
                type = NavType.ParcelableType(RemoteConfigObject::class.java),
            )
        )
        destination.addArgument(
            LOGIN_CONFIG,
            navArgumentOf(
                value = loginConfig,
                type = NavType.ParcelableType(LoginConfig::class.java),
            )
        )
        // Marked nullable because remoteConfigMelvonorMap may be null.
        destination.addArgument(
            REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY,
            navArgumentOf(
                value = remoteConfigMelvonorMap,
                type = NavType.ParcelableType(RemoteConfigObject::class.java),
                nullable = true
            )
        )
        // ParcelableArrayType holds arrays, so the lists are converted here, and fromArguments
        // casts them back through Array<*>.
        destination.addArgument(
            QUICK_ACCESS_LIST_DATA,
            navArgumentOf(
                value = quickAccess.toTypedArray(),
                type = NavType.ParcelableArrayType(QuickAccessUi::class.java)
            )
        )
        destination.addArgument(
            CONTACTS_LIST_DATA,
            navArgumentOf(
                value = contacts.toTypedArray(),
                type = NavType.ParcelableArrayType(ContactModel::class.java)
            )
        )
        // Registered as a non-null IntType, which matches the Int check in fromArguments.
        destination.addArgument(
            IMAGE_KEY,
            navArgumentOf(
                value = image,
                type = NavType.IntType,
            )
        )
        // Marked nullable because imageUri may be null. fromArguments reads it with a nullable
        // String cast.
        destination.addArgument(
            IMAGE_URI_KEY,
            navArgumentOf(
                value = imageUri,
                type = NavType.StringType,
                nullable = true
            )
        )
        // Always set from the property, which meets the non-null Boolean cast in fromArguments.
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(
                value = isAbleToSendDisplayEventStatus,
                type = NavType.BoolType,
            )
        )
    }
}
