/*
 * Holds the arguments for a knowledgebase detail screen: a navigation fragment id, a serializable
 * detail model and two action ids. toBundle writes them under the companion's keys, and
 * addToDestination registers them as default values on a NavDestination. fromBundle and
 * fromArguments read them back from those two forms. All four paths share the same keys, so a key
 * change must be made everywhere at once.
 */
package com.melvonor.knowledgebase.utils.navargs

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType

import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion
import com.melvonor.knowledgebase.presentation.viewmodels.KnowledgebaseDetailModel

@SuppressLint("RestrictedApi")
data class KnowledgebaseDetailFragmentArgs(
    val navFragment: Int,
    val knowledgebaseDetailModel: KnowledgebaseDetailModel,
    @IdRes val webViewActionId: Int,
    @IdRes val webViewDetailsActionId: Int
) : SafeArgs {
    @SuppressLint("RestrictedApi")
    override fun toBundle(): Bundle = bundleOf(
        NAV_FRAGMENT to navFragment,
        DATA to knowledgebaseDetailModel,
        WEB_VIEW_ACTION_ID to webViewActionId,
        WEB_VIEW_DETAILS_ACTION_ID to webViewDetailsActionId
    )

    @SuppressLint("RestrictedApi")
    override fun addToDestination(destination: NavDestination) {
        destination.apply {
            // The fragment id is registered with NavType.ReferenceType, while the two action ids
            // use navArgumentOf without an explicit type.
            addArgument(NAV_FRAGMENT, navArgumentOf(navFragment, NavType.ReferenceType))
            // The model is registered as a SerializableType of its own class, matching how
            // fromBundle reads it back with getSerializable.
            addArgument(
                DATA,
                navArgumentOf(knowledgebaseDetailModel, NavType.SerializableType(KnowledgebaseDetailModel::class.java))
            )
            addArgument(WEB_VIEW_ACTION_ID, navArgumentOf(webViewActionId))
            addArgument(WEB_VIEW_DETAILS_ACTION_ID, navArgumentOf(webViewDetailsActionId))
        }
    }

    companion object : SafeArgsCompanion<KnowledgebaseDetailFragmentArgs> {
        private const val TAG = "KnowledgebaseFragmentArgs"
        /**
         * These keys are used by toBundle, addToDestination and both readers.
         */
        const val NAV_FRAGMENT = "NAV_FRAGMENT"
        const val DATA = "DATA"
        const val WEB_VIEW_ACTION_ID = "WEB_VIEW_ACTION_ID"
        const val WEB_VIEW_DETAILS_ACTION_ID = "WEB_VIEW_DETAILS_ACTION_ID"

        /** Creates an instance from a bundle. */
        override fun fromBundle(bundle: Bundle?): KnowledgebaseDetailFragmentArgs {
            // A null bundle fails before any key is read.
            bundle ?: throw IllegalArgumentException("Required value was null.")

            // Verify that the start destination has a non-optional argument
            if (bundle.getInt(NAV_FRAGMENT) == 0) {
                // getInt returns 0 for a missing key, so an absent NAV_FRAGMENT and a zero one are
                // rejected alike.
                throw IllegalArgumentException("The entry NAV_FRAGMENT must be a non zero Int")
            }

            // Read DATA with the API matching the running Android version
            val model: KnowledgebaseDetailModel?
            if (OsUtils.isPostTiramisu()) {
                // The class-checked getSerializable overload is used only after Tiramisu. Older
                // versions use the untyped call with a safe cast, so a value of another type
                // becomes null and is rejected below.
                model = bundle.getSerializable(DATA, KnowledgebaseDetailModel::class.java)
            } else {
                model = bundle.getSerializable(DATA) as? KnowledgebaseDetailModel
            }

            if (model == null) {
                throw IllegalArgumentException("The entry DATA must be a non null KnowledgebaseDetailModel")
            }

            // This reads the same NAV_FRAGMENT value that was already checked to be non-zero.
            val obviouslyOptimizedValue: Int = bundle.getInt(NAV_FRAGMENT)
            // The action ids are not validated; a missing key yields 0.
            val webViewActionIdAux: Int = bundle.getInt(WEB_VIEW_ACTION_ID)
            val webViewDetailsActionIdAux: Int = bundle.getInt(WEB_VIEW_DETAILS_ACTION_ID)

            return KnowledgebaseDetailFragmentArgs(obviouslyOptimizedValue, model, webViewActionIdAux, webViewDetailsActionIdAux)
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): KnowledgebaseDetailFragmentArgs {
            arguments ?: throw IllegalArgumentException("Required value was null.")

            // A missing entry or a non-Int default gives null here, and null passes the zero check
            // below.
            val obviouslyOptimizedValue: Int? = arguments[NAV_FRAGMENT]?.defaultValue as? Int

            // Verify that the start destination has a non-optional argument
            if (obviouslyOptimizedValue == 0) {
                throw IllegalArgumentException("The entry NAV_FRAGMENT must be a non zero Int")
            }

            // Verify that the start destination has a non-optional argument
            if (arguments[DATA]?.defaultValue !is KnowledgebaseDetailModel) {
                throw IllegalArgumentException("The entry DATA must be a non null KnowledgebaseDetailModel")
            }

            // Only NAV_FRAGMENT and DATA were checked above. A missing action-id entry, or a
            // missing NAV_FRAGMENT, gives null, and the non-null Int cast then throws rather than
            // falling back to 0 as fromBundle does.
            return KnowledgebaseDetailFragmentArgs(
                arguments[NAV_FRAGMENT]?.defaultValue as Int,
                arguments[DATA]?.defaultValue as KnowledgebaseDetailModel,
                arguments[WEB_VIEW_ACTION_ID]?.defaultValue as Int,
                arguments[WEB_VIEW_DETAILS_ACTION_ID]?.defaultValue as Int
            )
        }
    }
}
