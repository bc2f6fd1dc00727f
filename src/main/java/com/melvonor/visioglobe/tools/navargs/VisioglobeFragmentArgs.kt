/*
 * Moves a list of VisioglobeModel entries, a display-event flag and a place string between Bundles
 * and navigation arguments. toBundle writes all three under fixed keys and fromBundle reads them
 * back. addToDestination registers them on a NavDestination, and fromArguments reads each one from
 * its argument's default value. Both readers throw IllegalArgumentException when the model list is
 * missing or holds no VisioglobeModel.
 */
package com.melvonor.visioglobe.tools.navargs

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion
import com.melvonor.visioglobe.presentation.models.VisioglobeModel
import java.io.Serializable

class VisioglobeFragmentArgs(
    val visioglobeInfo: List<VisioglobeModel>,
    val isAbleToSendDisplayEventStatus: Boolean,
    val place: String? = ""
) : SafeArgs {
    companion object : SafeArgsCompanion<VisioglobeFragmentArgs> {
        const val VISIOGLOBE_INFO = "VISIOGLOBE_INFO"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        const val PLACE = "PLACE"

        @Suppress("UNCHECKED_CAST")
        override fun fromBundle(argsBuilder: Bundle?): VisioglobeFragmentArgs {
            requireNotNull(argsBuilder)

            // The typed getParcelableArray overload needs API 33; older releases use the untyped
            // call.
            val visioglobeInfoValue = if (OsUtils.isPostTiramisu()) {
                // toBundle writes a Parcelable array; filterIsInstance keeps only VisioglobeModel entries.
                argsBuilder.getParcelableArray(VISIOGLOBE_INFO, VisioglobeModel::class.java)?.toList()
            } else {
                argsBuilder.getParcelableArray(VISIOGLOBE_INFO)?.toList()
            }?.filterIsInstance<VisioglobeModel>()

            // A missing array and an array with no VisioglobeModel entries both end here; an array
            // holding only other Parcelables filters to an empty list and throws.
            if (visioglobeInfoValue.isNullOrEmpty()) throw IllegalArgumentException("The entry VISIOGLOBE_INFO must be a non empty List<VisioglobeModel>")

            Log.d("TAG", "fromArguments: ${argsBuilder.getString(VISIOGLOBE_INFO)}")

            // The list is read a second time for the result, and after the check above it is
            // non-empty, so the emptyList fallback is not reached.
            val visioglobeInfo = if (OsUtils.isPostTiramisu()) {
                argsBuilder.getParcelableArray(VISIOGLOBE_INFO, VisioglobeModel::class.java)?.toList()
            } else {
                argsBuilder.getParcelableArray(VISIOGLOBE_INFO)?.toList()
            }?.filterIsInstance<VisioglobeModel>() ?: emptyList()

            val isAbleToSendDisplayEventStatus = argsBuilder.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS)

            val place = argsBuilder.getString(PLACE)?: ""

            return VisioglobeFragmentArgs(
                visioglobeInfo = visioglobeInfo,
                isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus,
                place = place
            )
        }

        /**
         * Values come from each NavArgument's defaultValue, and a null map fails at
         * requireNotNull.
         */
        override fun fromArguments(argsBuilder: Map<String, NavArgument>?): VisioglobeFragmentArgs {
            requireNotNull(argsBuilder)

            val visioglobeInfoValue = argsBuilder[VISIOGLOBE_INFO]?.defaultValue as? Array<*>
            // An absent argument, a default that is not an array, or an array with no
            // VisioglobeModel all give false and lead to the throw below.
            val areVisioglobeInfoElementsValid = visioglobeInfoValue?.filterIsInstance<VisioglobeModel>()?.isNotEmpty() ?: false

            if (!areVisioglobeInfoElementsValid) throw IllegalArgumentException("The entry VISIOGLOBE_INFO must be a non empty List<String>")

            Log.d("TAG", "fromArguments: ${argsBuilder[VISIOGLOBE_INFO]?.defaultValue}")

            val visioglobeInfo = argsBuilder[VISIOGLOBE_INFO]?.defaultValue as? Array<*>
            val validVisioglobeInfo = visioglobeInfo?.filterIsInstance<VisioglobeModel>() ?: emptyList()
            // Unlike fromBundle, nothing falls back here: a missing argument or a non-Boolean
            // default makes the cast throw.
            val isAbleToSendDisplayEventStatus = argsBuilder[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean
            // A null or non-String default makes this cast throw instead of becoming an empty
            // string.
            val place = argsBuilder[PLACE]?.defaultValue as String

            return VisioglobeFragmentArgs(
                visioglobeInfo = validVisioglobeInfo,
                isAbleToSendDisplayEventStatus = isAbleToSendDisplayEventStatus,
                place = place
            )
        }
    }

    override fun addToDestination(navDestination: NavDestination) {
        navDestination.also {
            // The list is passed as an array, which matches the Array<*> cast in fromArguments.
            it.addArgument(
                VISIOGLOBE_INFO,
                navArgumentOf(visioglobeInfo.toTypedArray(), NavType.ParcelableArrayType(VisioglobeModel::class.java))
            )
            it.addArgument(
                IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
                navArgumentOf(isAbleToSendDisplayEventStatus)
            )
            it.addArgument(
                PLACE,
                navArgumentOf(place)
            )
        }
    }

    /**
     * bundleOf stores the Array<VisioglobeModel> as a Parcelable array, the form fromBundle reads
     * with getParcelableArray.
     */
    override fun toBundle(): Bundle {
        return bundleOf(
            VISIOGLOBE_INFO to visioglobeInfo.toTypedArray(),
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
            PLACE to place
        )
    }
}
