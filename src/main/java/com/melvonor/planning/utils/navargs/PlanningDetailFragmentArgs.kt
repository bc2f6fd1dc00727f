/*
 * Holds the arguments for the planning detail screen and converts them to and from the navigation
 * library's forms. The companion builds an instance either from a Bundle or from a map of
 * NavArgument. It checks that the planning item, image and map config are present and throws
 * IllegalArgumentException otherwise; only imageUri may be missing. toBundle and addToDestination
 * write the four values back under the same key constants, so a Bundle made by toBundle can be
 * read by fromBundle.
 */
package com.melvonor.planning.utils.navargs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.visioglobe.presentation.models.VisioglobeModel

/**
 * Argument validator / extractor container
 *
 */
data class PlanningDetailFragmentArgs(
// region ARGUMENT FIELDS
    val planningUi: PlanningUi,

    val image: Int,

    val imageUri: String? = null,

    val visioglobeConfig: VisioglobeModel,
): SafeArgs {
// endregion

    // region CONSTANTS
    companion object : SafeArgsCompanion<PlanningDetailFragmentArgs> {
        private const val TAG = "PlanningFragmentArgs"

        const val PLANNING_ITEM_EXTRA_KEY = "PLANNING_ITEM_EXTRA_KEY"

        const val IMAGE_KEY = "PLANNING_IMAGE_KEY"

        const val IMAGE_URI_KEY = "PLANNING_IMAGE_URI_KEY"

        const val VISIOGLOBE_CONFIG = "VISIOGLOBE_CONFIG"

        /**
         * getInt returns -1 for a missing image key, and takeIf turns -1 into null, so a stored
         * value of -1 is rejected the same way as an absent key. For example, a bundle without
         * IMAGE_KEY throws with the IMAGE_KEY message, because the lambda throws its own exception
         * before requireNotNull can.
         */
        override fun fromBundle(arguments: Bundle?): PlanningDetailFragmentArgs {
            // A null bundle fails here, before any key is read.
            requireNotNull(arguments)
            // On newer OS versions the class-checked getParcelable overload is used. Older
            // versions fall back to the untyped call, whose type is inferred from the constructor
            // parameter.
            return PlanningDetailFragmentArgs(
                planningUi = requireNotNull(
                    if(OsUtils.isPostTiramisu()) arguments.getParcelable(
                        PLANNING_ITEM_EXTRA_KEY, PlanningUi::class.java
                    ) else arguments.getParcelable(PLANNING_ITEM_EXTRA_KEY)
                ) { throw IllegalArgumentException("The entry $PLANNING_ITEM_EXTRA_KEY must be a non null PlanningUi") },
                image = requireNotNull(arguments.getInt(IMAGE_KEY, -1).takeIf { it != -1 }) { throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int") },
                imageUri = arguments.getString(IMAGE_URI_KEY),
                visioglobeConfig = requireNotNull(
                    if(OsUtils.isPostTiramisu()) arguments.getParcelable(
                        VISIOGLOBE_CONFIG, VisioglobeModel::class.java
                    ) else arguments.getParcelable(VISIOGLOBE_CONFIG)
                ) { throw IllegalArgumentException("The entry $VISIOGLOBE_CONFIG must be a non null $VISIOGLOBE_CONFIG") }
            )
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): PlanningDetailFragmentArgs {
            requireNotNull(arguments)
            return PlanningDetailFragmentArgs(
                planningUi = when {
                    // Each entry's defaultValue must already be an instance of the field type. A
                    // missing key gives null, which fails the is-check and throws.
                    arguments[PLANNING_ITEM_EXTRA_KEY]?.defaultValue is PlanningUi -> {
                        arguments[PLANNING_ITEM_EXTRA_KEY]?.defaultValue as PlanningUi
                    }
                    else -> {
                        throw IllegalArgumentException("The entry $PLANNING_ITEM_EXTRA_KEY must be a non null PlanningUi")
                    }
                },
                image = when {
                    // The image is rejected both when it is not an Int and when it is -1, which
                    // mirrors the sentinel in fromBundle. For example, a defaultValue of 5 yields
                    // image 5.
                    arguments[IMAGE_KEY]?.defaultValue !is Int -> {
                        throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int")
                    }
                    (arguments[IMAGE_KEY]?.defaultValue as Int) == -1 -> {
                        throw IllegalArgumentException("The entry LOGO_KEY must be a non null Int")
                    }
                    else -> {
                        arguments[IMAGE_KEY]?.defaultValue as Int
                    }
                },
                imageUri = arguments[IMAGE_URI_KEY]?.defaultValue as String?,
                visioglobeConfig = when {
                    arguments[VISIOGLOBE_CONFIG]?.defaultValue is VisioglobeModel -> {
                        arguments[VISIOGLOBE_CONFIG]?.defaultValue as VisioglobeModel
                    }
                    else -> {
                        throw IllegalArgumentException("The entry $VISIOGLOBE_CONFIG must be a non null $VISIOGLOBE_CONFIG")
                    }
                },
            )
        }
    }
    // endregion

    override fun toBundle(): Bundle =
        bundleOf(
            IMAGE_KEY to image,
            IMAGE_URI_KEY to imageUri,
            PLANNING_ITEM_EXTRA_KEY to planningUi,
            VISIOGLOBE_CONFIG to visioglobeConfig
        )

    /**
     * Each field is registered on the destination under its key with its NavType. Only imageUri is
     * passed the extra true argument, as it is the one field that may be null.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            IMAGE_KEY,
            navArgumentOf(image, NavType.IntType)
        )
        destination.addArgument(
            IMAGE_URI_KEY,
            navArgumentOf(imageUri, NavType.StringType, true)
        )
        destination.addArgument(
            PLANNING_ITEM_EXTRA_KEY,
            navArgumentOf(planningUi, NavType.ParcelableType(PlanningUi::class.java))
        )
        destination.addArgument(
            VISIOGLOBE_CONFIG,
            navArgumentOf(visioglobeConfig, NavType.ParcelableType(VisioglobeModel::class.java))
        )
    }
}
