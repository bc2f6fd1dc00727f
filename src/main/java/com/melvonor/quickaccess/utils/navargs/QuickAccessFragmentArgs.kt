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
import com.melvonor.quickaccess.presentation.models.QuickAccessFragmentType

/**
 * Navigation arguments for the quick access screen. A round trip through toBundle and fromBundle,
 * or through addToDestination and fromArguments, must use the same keys and types. Tabs must be
 * non-empty and image must be present. Contacts and enableQuickAccess are private and reach the
 * screen only through these conversions.
 */
class QuickAccessFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val tabs: List<QuickAccessFragmentType>,
    private val contacts: List<ContactModel> = arrayListOf(),
    private val enableQuickAccess: Boolean = true,
    val image: Int,
    val remoteConfigMelvonorMap: RemoteConfigObject? = null,
    val isAbleToSendDisplayEventStatus: Boolean = true
) : SafeArgs {

    /**
     * Send the current safe argument class to a Bundle to be used with a regular navigator.
     */
    override fun toBundle(): Bundle {

        // The booleans are always written, so fromBundle reads the sent values rather than its
        // false fallback.
        return bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            LOGIN_CONFIG to loginConfig,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
            QUICK_ACCESS_TABS to tabs.toTypedArray(),
            CONTACTS_LIST to contacts.toTypedArray(),
            IMAGE_KEY to image,
            REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY to remoteConfigMelvonorMap,
            ENABLE_QUICK_ACCESS to enableQuickAccess
        )
    }

    /**
     * Add the arguments to a navigation destination which supports safe args
     */
    override fun addToDestination(destination: NavDestination) {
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

        // send the whole tabs enum array
        destination.addArgument(
            QUICK_ACCESS_TABS, navArgumentOf(
                tabs.toTypedArray(),
                NavType.SerializableArrayType(QuickAccessFragmentType::class.java)
            )
        )

        // send the whole contact array
        destination.addArgument(
            CONTACTS_LIST, navArgumentOf(
                contacts.toTypedArray(),
                NavType.ParcelableArrayType(ContactModel::class.java)
            )
        )

        destination.addArgument(
            ENABLE_QUICK_ACCESS,
            navArgumentOf(enableQuickAccess)
        )

        // send the image id
        destination.addArgument(
            IMAGE_KEY,
            navArgumentOf(image)
        )

        // This is the only argument registered as optional, because remoteConfigMelvonorMap may be
        // null.
        destination.addArgument(
            REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY, navArgumentOf(
                remoteConfigMelvonorMap,
                NavType.ParcelableType(RemoteConfigObject::class.java),
                true
            )
        )

        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(isAbleToSendDisplayEventStatus)
        )
    }

    /**
     * Companion class for QuickAccessFragment to retrieve arguments sent by
     * the corresponding navigation action or by the destination arguments
     */
    companion object : SafeArgsCompanion<QuickAccessFragmentArgs> {
        private const val TAG = "QuickAccessFragmentArgs"

        // define a key for the remote config object
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"

        // define a key for the login config object
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"

        // define a key for the qt enum list
        const val QUICK_ACCESS_TABS = "QUICK_ACCESS_TABS"

        // define a key for the contacts list
        const val CONTACTS_LIST = "CONTACTS_LIST"

        // define a key for the quick access bool enabled
        const val ENABLE_QUICK_ACCESS = "ENABLE_QUICK_ACCESS"

        // define a key for the image drawable
        const val IMAGE_KEY = "QC_IMAGE"

        // define a key for the remote config melvonor map instance
        const val REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY =
            "REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY"

        // define a key for the display event status flag
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS =
            "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        /**
         * Convert a bundle into the current safe argument class.
         */
        override fun fromBundle(bundle: Bundle?): QuickAccessFragmentArgs {
            // A null bundle always throws, because tabs, image and both configs are required.
            if (bundle == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            var remoteConfigObject: RemoteConfigObject = bundle.run {
                // From Tiramisu on, the typed getter is used because the untyped one is
                // deprecated. Both branches return null on a missing key, which the elvis turns
                // into an exception.
                if (OsUtils.isPostTiramisu()) {
                    getParcelable(REMOTE_CONFIG_EXTRA_KEY, RemoteConfigObject::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable(REMOTE_CONFIG_EXTRA_KEY)
                }
            } ?: throw IllegalArgumentException("The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")

            var loginConfig: LoginConfig = bundle.run {
                if (OsUtils.isPostTiramisu()) {
                    getParcelable(LOGIN_CONFIG, LoginConfig::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable(LOGIN_CONFIG)
                }
            } ?: throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")

            // Elements that are not QuickAccessFragmentType are dropped. An array holding one tab
            // and one String yields a one-element list. An array holding only Strings yields an
            // empty list and throws.
            var tabs = bundle.run {
                if (OsUtils.isPostTiramisu()) {
                    getSerializable(
                        QUICK_ACCESS_TABS,
                        Array<Any>::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    getSerializable(QUICK_ACCESS_TABS) as? Array<*>
                }
            }?.filterIsInstance<QuickAccessFragmentType>().also {
                // Null and empty after filtering are both rejected, so tabs!! in the constructor
                // call below cannot throw.
                if (it.isNullOrEmpty()) {
                    throw IllegalArgumentException("The entry $QUICK_ACCESS_TABS must be a non empty List<QuickAccessFragmentType>")
                }
            }

            bundle.run {
                // getInt returns -1 both when the key is missing and when it holds another type. A
                // stored value of -1 is treated the same way and rejected.
                if(bundle.getInt(IMAGE_KEY, -1) == -1) {
                    throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int")
                }
            }

            // retrieve optional contacts field, if it is omitted set as empty list
            var contactsList = bundle.run {
                if (OsUtils.isPostTiramisu()) {
                    getParcelableArray(CONTACTS_LIST, ContactModel::class.java)
                } else {
                    // Older versions return untyped Parcelables, so elements that are not
                    // ContactModel are dropped rather than failing the cast.
                    @Suppress("DEPRECATION")
                    getParcelableArray(CONTACTS_LIST)?.mapNotNull { it as? ContactModel }
                        ?.toTypedArray()
                }
            }?.toList().orEmpty()

            // retrieve optional QC enabled flag, if it is omitted it is false
            var enableQuickAccess: Boolean = bundle.run {
                // A missing key reads as false here, although the constructor defaults this flag
                // to true.
                getBoolean(ENABLE_QUICK_ACCESS)
            }

            // retrieve image resource, already checked above
            var imageRes: Int?  = bundle.getInt(IMAGE_KEY, -1)

            // retrieve melvonor remote config object if any otherwise set as null
            var remoteConfigMelvonor: RemoteConfigObject?
            remoteConfigMelvonor = if (bundle.containsKey(REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY)) {
                    // A key that is present but holds null, or holds another type, also gives
                    // null, so this entry stays optional.
                    bundle.run {
                        if (OsUtils.isPostTiramisu()) {
                            getParcelable(REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY, RemoteConfigObject::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            getParcelable(REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY)
                        }
                    }
                } else {
                    null
                }

            // A missing key reads as true, like the constructor default.
            val isAbleToSendDisplayEventStatus: Boolean = bundle.run {
                getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true)
            }

            // imageRes!! cannot throw because getInt never returns null. The -1 case was rejected
            // above.
            return QuickAccessFragmentArgs(
                remoteConfigObject,
                loginConfig,
                tabs!!,
                contactsList,
                enableQuickAccess,
                imageRes!!,
                remoteConfigMelvonor,
                isAbleToSendDisplayEventStatus
            )
        }

        /**
         * Retrieve the safe argument from the default values of a destination or part of a
         * destination.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): QuickAccessFragmentArgs {
            // A null map always throws, because the required entries cannot be read.
            if (arguments == null) {
                throw IllegalArgumentException("Required value was null.")
            }
            var remoteConfigObject: RemoteConfigObject =
                arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as? RemoteConfigObject
                    ?: throw IllegalArgumentException("The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")

            // This guarantees the hard cast to LoginConfig below never sees null. A default value
            // of another type still throws ClassCastException there.
            if (arguments[LOGIN_CONFIG]?.defaultValue == null) {
                throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            }

            // addToDestination stores tabs as a typed array, which matches the Array cast here.
            // Elements of other types are dropped before the emptiness check.
            var tabs = (arguments[QUICK_ACCESS_TABS]?.defaultValue as? Array<*>)
                ?.filterIsInstance<QuickAccessFragmentType>()
            tabs.also {
                if (it.isNullOrEmpty()) {
                    throw IllegalArgumentException("The entry $QUICK_ACCESS_TABS must be a non empty List<QuickAccessFragmentType>")
                }
            }

            // check the image is present
            arguments[IMAGE_KEY]?.defaultValue as? Int
                ?: throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int")

            // Unlike the safe casts above, this cast fails with an exception rather than null.
            var loginConfig = arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig

            // retrieve optional contacts field, if it is omitted set as empty list
            var contactsList = (arguments[CONTACTS_LIST]?.defaultValue as? Array<*>)
                ?.filterIsInstance<ContactModel>()

            // retrieve the QC enabled flag
            var enableQuickAccess = arguments[ENABLE_QUICK_ACCESS]?.defaultValue as Boolean

            // retrieve image resource, already checked above
            var imageRes = arguments[IMAGE_KEY]?.defaultValue as Int

            // retrieve melvonor remote config object if any otherwise set as null
            var remoteConfigMelvonor: RemoteConfigObject? =
                arguments[REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY]?.defaultValue as? RemoteConfigObject

            // Both flags use hard casts. Unlike fromBundle, a destination without these default
            // values throws here instead of reading false.
            var isAbleToSendDisplayEventStatus =
                arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean

            return QuickAccessFragmentArgs(
                remoteConfigObject,
                loginConfig,
                tabs!!,
                contactsList.orEmpty(),
                enableQuickAccess,
                imageRes,
                remoteConfigMelvonor,
                isAbleToSendDisplayEventStatus
            )
        }
    }
}
