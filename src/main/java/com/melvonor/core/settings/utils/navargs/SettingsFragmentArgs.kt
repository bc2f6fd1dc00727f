/*
 * Carries the arguments of a settings screen and moves them between three forms: a Bundle, the
 * argument map of a NavDestination and this data class. toBundle and fromBundle form one round
 * trip, and addToDestination and fromArguments form the other. Both pairs use the key constants in
 * the companion, so a key renamed there changes for every path at once. The two factory methods
 * check the required entries, build type name and view holder list, before building the object,
 * and throw IllegalArgumentException when either is missing.
 */
package com.melvonor.core.settings.utils.navargs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.settings.presentation.viewholder.SettingsViewHolder
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion

/**
 * Each attribute is necessary for all Fragment which uses this class
 * which means that if you want to configure a fragment with this class you have to fill these attributes (except the default one)
 */

data class SettingsFragmentArgs(
    /**
     * the current build type (release / debug ? )
     */
    val buildTypeName: String,
    /**
     * The list of [SettingsViewHolder] which is located in the client
     */
    val listOfSettingsViewHolder: List<SettingsViewHolder>,
    /**
     * The logout actionDestinationId
     * Must coms from your action_xxx_to_xxx in your nav_graph.xml
     */
    val logoutActionDestinationId: Int = 0,

    /**
     * false if you want to disable displayEventStatusMessageButtonsView in [com.melvonor.core.ui_toolkit.customs.view.menu.DisplayEventStatusMessageButtonsView]
     */
    val isAbleToSendDisplayEventStatus: Boolean = true,
) : SafeArgs {
    /**
     * The list is stored as an array, so fromBundle reads it back with getSerializable as
     * Array<SettingsViewHolder> and turns it into a list with toList.
     */
    override fun toBundle(): Bundle = bundleOf(
        BUILD_TYPE_NAME to this.buildTypeName,
        LIST_OF_SETTINGS_VIEWHOLDER to this.listOfSettingsViewHolder.toTypedArray(),
        LOGOUT_ACTION_DESTINATION_ID to this.logoutActionDestinationId,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to this.isAbleToSendDisplayEventStatus
    )

    /**
     * Each field becomes a named argument built by navArgumentOf, and fromArguments later reads
     * each one back through defaultValue under the same key.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            BUILD_TYPE_NAME, navArgumentOf(this.buildTypeName)
        )
        destination.addArgument(
            LIST_OF_SETTINGS_VIEWHOLDER,
            navArgumentOf(this.listOfSettingsViewHolder)
        )
        destination.addArgument(
            LOGOUT_ACTION_DESTINATION_ID,
            navArgumentOf(this.logoutActionDestinationId)
        )
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(this.isAbleToSendDisplayEventStatus)
        )
    }

    companion object : SafeArgsCompanion<SettingsFragmentArgs> {
        private const val TAG: String = "SettingsFragmentArgs"

        /**
         * The label of the [buildTypeName]
         *
         */
        const val BUILD_TYPE_NAME: String = "BUILD_TYPE_NAME"

        /**
         * The label of the [listOfSettingsViewHolder]
         *
         */
        const val LIST_OF_SETTINGS_VIEWHOLDER: String = "LIST_OF_SETTINGS_VIEWHOLDER"

        /**
         * The label of the [logoutActionDestinationId]
         *
         */
        const val LOGOUT_ACTION_DESTINATION_ID: String = "LOGOUT_ACTION_DESTINATION_ID"

        /**
         * The label of the [isAbleToSendDisplayEventStatus]
         */

        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS: String =
            "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"

        override fun fromBundle(bundle: Bundle?): SettingsFragmentArgs {
            // A null bundle fails at once, before any key is read.
            bundle ?: throw IllegalArgumentException("Required value was null.")
            // Only the presence of a String is checked here; the value itself is read again when
            // the object is built.
            bundle.getString(BUILD_TYPE_NAME) ?: throw IllegalArgumentException(
                "The entry BUILD_TYPE_NAME must be a non null String"
            )
            // When OsUtils.isPostTiramisu() holds, the class-typed getSerializable overload is
            // used, otherwise the untyped one followed by a cast; a missing entry, or one that is
            // not an Array<SettingsViewHolder>, ends in the exception below.
            val listOfSettingsViewHolder =
                (
                    if (OsUtils.isPostTiramisu()) bundle.getSerializable(
                        LIST_OF_SETTINGS_VIEWHOLDER,
                        Array<SettingsViewHolder>::class.java
                    ) else bundle.getSerializable(LIST_OF_SETTINGS_VIEWHOLDER)
                ) as? Array<SettingsViewHolder>
                    ?: throw IllegalArgumentException(
                        "The entry LIST_OF_SETTINGS_VIEWHOLDER must be a non null List<SettingsViewHolder>"
                    )

            // The list is read a second time with the same branch, and the !! holds because the
            // check above has already thrown for null. Absent keys make getInt return 0 and
            // getBoolean return false.
            return SettingsFragmentArgs(
                listOfSettingsViewHolder = (
                    if (OsUtils.isPostTiramisu()) {
                        bundle.getSerializable(
                            LIST_OF_SETTINGS_VIEWHOLDER,
                            Array<SettingsViewHolder>::class.java
                        )
                    } else {
                        bundle.getSerializable(
                            LIST_OF_SETTINGS_VIEWHOLDER
                        ) as? Array<SettingsViewHolder>
                    }
                    )!!.toList(),
                buildTypeName = bundle.getString(BUILD_TYPE_NAME).orEmpty(),
                logoutActionDestinationId = bundle.getInt(LOGOUT_ACTION_DESTINATION_ID),
                isAbleToSendDisplayEventStatus = bundle.getBoolean(
                    IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS
                )
            )
        }

        /**
         * A null map fails at once; every value is taken from the defaultValue of its NavArgument.
         */
        override fun fromArguments(arguments: Map<String, NavArgument>?): SettingsFragmentArgs {
            arguments ?: throw IllegalArgumentException("Required value was null.")

            // A missing entry yields null, which is not a String, so it throws just as a value of
            // the wrong type does.
            val isBuildTypeNameString = arguments[BUILD_TYPE_NAME]?.defaultValue is String
            if (!isBuildTypeNameString) {
                throw IllegalArgumentException(
                    "The entry BUILD_TYPE_NAME must be a non null String"
                )
            }
            // Only the List type is checked, not its elements, so the cast below does not verify
            // that each element is a SettingsViewHolder.
            val isListOfSettingViewHolderClass =
                arguments[LIST_OF_SETTINGS_VIEWHOLDER]?.defaultValue as? List<*> != null
            if (!isListOfSettingViewHolderClass) {
                throw IllegalArgumentException(
                    "The entry LIST_OF_SETTINGS_VIEWHOLDER must be a non null List<SettingsViewHolder>"
                )
            }
            // The logout id falls back to 0 only when the entry or its default is null, while the
            // Boolean cast throws in that case, so IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS must be
            // present.
            return SettingsFragmentArgs(
                buildTypeName = (arguments[BUILD_TYPE_NAME]?.defaultValue as String),
                listOfSettingsViewHolder = (
                    arguments[LIST_OF_SETTINGS_VIEWHOLDER]?.defaultValue as List<SettingsViewHolder>
                    ),
                logoutActionDestinationId = arguments[LOGOUT_ACTION_DESTINATION_ID]?.defaultValue as Int?
                    ?: 0,
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean
            )
        }
    }
}
