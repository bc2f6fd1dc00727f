/*
 * Carries the start values of the quick access directory fragment and converts them between three
 * forms: this object, an Android Bundle, and the default values of arguments on a NavDestination.
 * toBundle and fromBundle form one round trip under the key constants, and addToDestination and
 * fromArguments form the other, with fromArguments reading each argument's defaultValue back. Both
 * readers check the required entries first, throwing IllegalArgumentException for a bad entry, and
 * only then build the object. Lists are written as arrays and filtered back by element type, while
 * optional entries fall back to null, an empty list or a fixed Boolean.
 */
package com.melvonor.quickaccessdirectory.utils.navargs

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
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessDirectoryFragmentType
import com.melvonor.visioglobe.presentation.models.VisioglobeModel

/**
 * contacts and enableQuickAccess are private, so outside this class they travel only through
 * toBundle and addToDestination. Because lists are written as arrays, the element types must be
 * ones a Bundle or NavType can hold.
 */
class QuickAccessDirectoryFragmentArgs(
    val remoteConfigObject: RemoteConfigObject,
    val remoteConfigDirectoryObject: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val tabs: List<QuickAccessDirectoryFragmentType>,
    private val contacts: List<ContactModel> = emptyList(),
    private val enableQuickAccess: Boolean = true,
    val image: Int,
    val remoteConfigMelvonorMap: RemoteConfigObject? = null,
    val isAbleToSendDisplayEventStatus: Boolean = true,
    val visioglobeConfig: VisioglobeModel? = null
) : SafeArgs {

    /**
     * The key constants are the only link between the two writers and the two readers, and each
     * entry is written and read under the same constant.
     */
    companion object : SafeArgsCompanion<QuickAccessDirectoryFragmentArgs> {
        private const val TAG: String = "QuickAccessFragmentArgs"
        const val IMAGE_KEY: String = "QC_IMAGE"
        const val REMOTE_CONFIG_EXTRA_KEY = "REMOTE_CONFIG_EXTRA_KEY"
        const val REMOTE_CONFIG_DIRECTORY_EXTRA_KEY = "REMOTE_CONFIG_DIRECTORY_EXTRA_KEY"
        const val REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY = "REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY"
        const val LOGIN_CONFIG = "LOGIN_CONFIG_EXTRA_KEY"
        const val QUICK_ACCESS_TABS = "QUICK_ACCESS_TABS"
        const val CONTACTS_LIST = "CONTACTS_LIST"
        const val ENABLE_QUICK_ACCESS = "ENABLE_QUICK_ACCESS"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        const val VISIOGLOBE_CONFIG = "VISIOGLOBE_CONFIG"

        /**
         * Works in two passes. The first reads and checks each required entry. The second reads
         * everything again inside the constructor call, where each !! is backed by the first pass
         * having already thrown for a null value. A null bundle fails in requireNotNull.
         */
        override fun fromBundle(bundle: Bundle?): QuickAccessDirectoryFragmentArgs {
            requireNotNull(bundle)

            //Check RemoteConfigObject

            val remoteConfigObject = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(
                    REMOTE_CONFIG_EXTRA_KEY,
                    RemoteConfigObject::class.java
                )
            } else {
                bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)
            }
            // An absent key comes back as null and is rejected here, so this entry is required.
            if (remoteConfigObject == null) {
                throw IllegalArgumentException("The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            }


            //Check RemoteConfigObject
            val remoteConfigDirectoryObject = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(
                    REMOTE_CONFIG_DIRECTORY_EXTRA_KEY,
                    RemoteConfigObject::class.java
                )
            } else {
                bundle.getParcelable(REMOTE_CONFIG_DIRECTORY_EXTRA_KEY)
            }
            if (remoteConfigDirectoryObject == null) {
                throw IllegalArgumentException("The entry $REMOTE_CONFIG_DIRECTORY_EXTRA_KEY must be a non null RemoteConfigObject")
            }

            val loginConfig = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(
                    LOGIN_CONFIG,
                    LoginConfig::class.java
                )
            } else {
                bundle.getParcelable(LOGIN_CONFIG)
            }
            if (loginConfig == null) {
                throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            }

            // filterIsInstance drops elements of any other type. For example, a stored array of
            // two tab values and one String becomes a two-element list. The read throws only when
            // nothing survives or the key is absent, in which case orEmpty gives an empty list.
            val tabs = if (OsUtils.isPostTiramisu()) {
                bundle.getSerializable(
                    QUICK_ACCESS_TABS,
                    Array<Any>::class.java
                )
            } else {
                bundle.getSerializable(QUICK_ACCESS_TABS) as? Array<*>
            }?.filterIsInstance<QuickAccessDirectoryFragmentType>().orEmpty()
            if (tabs.isEmpty()) {
                throw IllegalArgumentException("The entry QUICK_ACCESS_TABS must be a non empty List<QuickAccessFragmentType>")
            }

            // The typed read gives null both for an absent key and for a value of another class,
            // so the check below uses the raw bundle.get to tell the two cases apart.
            val visioglobeConfig = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(
                    VISIOGLOBE_CONFIG,
                    VisioglobeModel::class.java
                )
            } else {
                bundle.getParcelable(VISIOGLOBE_CONFIG)
            }
            // VISIOGLOBE_CONFIG may be absent or null, matching the nullable property; a value of
            // another type is rejected.
            if (visioglobeConfig == null && bundle.get(VISIOGLOBE_CONFIG) != null) {
                throw IllegalArgumentException("The entry VISIOGLOBE_CONFIG must be a VisioglobeModel or null")
            }


            // -1 is the default passed to getInt and works as a sentinel. A missing key, a non-Int
            // value, or an image that really equals -1 all fail. For example, toBundle with image
            // = -1 produces a bundle that this check rejects.
            if (!bundle.containsKey(IMAGE_KEY) || bundle.getInt(IMAGE_KEY, -1) == -1) {
                throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int")
            }

            // Arguments follow the primary constructor order. A missing CONTACTS_LIST gives an
            // empty list. ENABLE_QUICK_ACCESS falls back to false when absent, not to the
            // constructor default of true, while IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS falls back
            // to true. The map config is read only when its key exists; toBundle writes that key
            // even for null, so a null value comes back as null.
            return QuickAccessDirectoryFragmentArgs(
                if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    REMOTE_CONFIG_EXTRA_KEY,
                    RemoteConfigObject::class.java
                )!! else bundle.getParcelable(REMOTE_CONFIG_EXTRA_KEY)!!,
                if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    REMOTE_CONFIG_DIRECTORY_EXTRA_KEY,
                    RemoteConfigObject::class.java
                )!! else bundle.getParcelable(REMOTE_CONFIG_DIRECTORY_EXTRA_KEY)!!,
                if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    LOGIN_CONFIG,
                    LoginConfig::class.java
                )!! else bundle.getParcelable(LOGIN_CONFIG)!!,
                (if (OsUtils.isPostTiramisu()) bundle.getSerializable(
                    QUICK_ACCESS_TABS,
                    Array<Any>::class.java
                ) else bundle.getSerializable(
                    QUICK_ACCESS_TABS
                ) as? Array<*>)?.filterIsInstance<QuickAccessDirectoryFragmentType>() ?: emptyList(),
                (if (OsUtils.isPostTiramisu()) bundle.getParcelableArray(CONTACTS_LIST, ContactModel::class.java) else bundle.getParcelableArray(
                    CONTACTS_LIST
                )?.filterIsInstance<ContactModel>()?.toTypedArray())?.toList() ?: emptyList(),
                bundle.getBoolean(ENABLE_QUICK_ACCESS),
                bundle.getInt(IMAGE_KEY, -1),
                if (bundle.containsKey(REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY)) if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY,
                    RemoteConfigObject::class.java
                ) else bundle.getParcelable(REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY) else null,
                bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
                if (OsUtils.isPostTiramisu()) bundle.getParcelable(
                    VISIOGLOBE_CONFIG,
                    VisioglobeModel::class.java
                ) else bundle.getParcelable(VISIOGLOBE_CONFIG)
            )
        }

        /**
         * Reads the defaultValue of each NavArgument, which addToDestination set. CONTACTS_LIST
         * and REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY are read with as?, so a wrong type gives an
         * empty list or null instead of throwing. A null map fails in requireNotNull.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): QuickAccessDirectoryFragmentArgs {
            requireNotNull(arguments)

            // The !is test covers both a missing argument, where the safe call yields null, and a
            // value of another type.
            if (arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue !is RemoteConfigObject) {
                throw IllegalArgumentException("The entry $REMOTE_CONFIG_EXTRA_KEY must be a non null RemoteConfigObject")
            }

            //Check RemoteConfigObject
            if (arguments[REMOTE_CONFIG_DIRECTORY_EXTRA_KEY]?.defaultValue !is RemoteConfigObject) {
                throw IllegalArgumentException("The entry $REMOTE_CONFIG_DIRECTORY_EXTRA_KEY must be a non null RemoteConfigObject")
            }

            if (arguments[LOGIN_CONFIG]?.defaultValue == null) {
                throw IllegalArgumentException("The entry LOGIN_CONFIG must be a non null LoginConfig")
            }

            // Filtering works as in fromBundle: foreign elements are dropped, and an empty result
            // or a non-array value throws.
            val tabs = (arguments[QUICK_ACCESS_TABS]?.defaultValue as? Array<*>)
                ?.filterIsInstance<QuickAccessDirectoryFragmentType>()
            if (tabs.orEmpty().isEmpty()) {
                throw IllegalArgumentException("The entry QUICK_ACCESS_TABS must be a non empty List<QuickAccessFragmentType>")
            }

            // A null default passes, while any non-null value that is not a VisioglobeModel
            // throws.
            if (arguments[VISIOGLOBE_CONFIG]?.defaultValue.let { it != null && it !is VisioglobeModel }) {
                throw IllegalArgumentException("The entry VISIOGLOBE_CONFIG must be a VisioglobeModel or null")
            }

            // Unlike fromBundle, this check accepts -1, since any Int default passes.
            if (arguments[IMAGE_KEY]?.defaultValue !is Int) {
                throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int")
            }

            // The checks above cover only some keys. ENABLE_QUICK_ACCESS and
            // IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS are cast with as and
            // throw if absent or of another type. LOGIN_CONFIG was checked only for null, so a
            // wrong type fails here.
            return QuickAccessDirectoryFragmentArgs(
                arguments[REMOTE_CONFIG_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                arguments[REMOTE_CONFIG_DIRECTORY_EXTRA_KEY]?.defaultValue as RemoteConfigObject,
                arguments[LOGIN_CONFIG]?.defaultValue as LoginConfig,
                (arguments[QUICK_ACCESS_TABS]?.defaultValue as? Array<*>)?.filterIsInstance<QuickAccessDirectoryFragmentType>() ?: emptyList(),
                (arguments[CONTACTS_LIST]?.defaultValue as? Array<*>)?.filterIsInstance<ContactModel>() ?: emptyList(),
                arguments[ENABLE_QUICK_ACCESS]?.defaultValue as Boolean,
                arguments[IMAGE_KEY]?.defaultValue as Int,
                arguments[REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY]?.defaultValue as? RemoteConfigObject,
                arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
                arguments[VISIOGLOBE_CONFIG]?.defaultValue as VisioglobeModel?
            )
        }
    }

    /**
     * bundleOf also stores null values, so every key is present in the result. A null
     * remoteConfigMelvonorMap therefore passes the containsKey test in fromBundle and reads back
     * as null. A null visioglobeConfig makes bundle.get return null there, so no exception is
     * thrown. Lists become arrays so that the array reads in fromBundle find them.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            REMOTE_CONFIG_EXTRA_KEY to remoteConfigObject,
            REMOTE_CONFIG_DIRECTORY_EXTRA_KEY to remoteConfigDirectoryObject,
            LOGIN_CONFIG to loginConfig,
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
            QUICK_ACCESS_TABS to tabs.toTypedArray(),
            CONTACTS_LIST to contacts.toTypedArray(),
            IMAGE_KEY to image,
            REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY to remoteConfigMelvonorMap,
            ENABLE_QUICK_ACCESS to enableQuickAccess,
            VISIOGLOBE_CONFIG to visioglobeConfig,
        )
    }

    /**
     * Registers every field as the default value of a same-named argument on the destination, so
     * fromArguments can rebuild the object from destination.arguments. Calling it again replaces
     * the entries under the same keys.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.apply {
            addArgument(
                REMOTE_CONFIG_EXTRA_KEY, navArgumentOf(
                    remoteConfigObject,
                    NavType.ParcelableType(RemoteConfigObject::class.java)
                )
            )
            addArgument(
                REMOTE_CONFIG_DIRECTORY_EXTRA_KEY, navArgumentOf(
                    remoteConfigDirectoryObject,
                    NavType.ParcelableType(RemoteConfigObject::class.java)
                )
            )
            // nullable = true lets the map config be registered with a null default, matching the
            // as? read in fromArguments.
            addArgument(
                REMOTE_CONFIG_MELVONOR_MAP_EXTRA_KEY, navArgumentOf(
                    remoteConfigMelvonorMap,
                    NavType.ParcelableType(RemoteConfigObject::class.java),
                    nullable = true
                )
            )
            addArgument(
                LOGIN_CONFIG,
                navArgumentOf(loginConfig, NavType.ParcelableType(LoginConfig::class.java))
            )
            // The typed array matches the Array<*> cast in fromArguments, and
            // SerializableArrayType requires the tab type to be Serializable.
            addArgument(
                QUICK_ACCESS_TABS, navArgumentOf(
                    tabs.toTypedArray(),
                    NavType.SerializableArrayType(QuickAccessDirectoryFragmentType::class.java)
                )
            )
            // Contacts go in as a typed array, which fromArguments reads with as? Array<*> and
            // filters by ContactModel.
            addArgument(
                CONTACTS_LIST,
                navArgumentOf(contacts.toTypedArray(), NavType.ParcelableArrayType(ContactModel::class.java))
            )
            addArgument(ENABLE_QUICK_ACCESS, navArgumentOf(enableQuickAccess))
            addArgument(IMAGE_KEY, navArgumentOf(image))
            addArgument(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(isAbleToSendDisplayEventStatus))
            addArgument(VISIOGLOBE_CONFIG, navArgumentOf(visioglobeConfig, NavType.ParcelableType(VisioglobeModel::class.java)))
        }
    }
}
