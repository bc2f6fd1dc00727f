/*
 * Carries the arguments for the quick access contact details screen and converts them between a
 * Bundle, a navigation destination's argument map and a typed object. toBundle and
 * addToDestination write each property under one of the companion's key constants, and the
 * companion's fromBundle and fromArguments read the same keys back into a new instance. The image
 * entry is the only one both readers insist on; the others come back as null or a default when
 * absent. Because writers and readers share these keys, renaming a key on one side alone stops
 * that value from surviving the round trip.
 */
package com.melvonor.quickaccess.utils.navargs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion
import com.melvonor.quickaccess.R
import com.melvonor.quickaccess.presentation.models.ContactModel
import com.melvonor.quickaccess.presentation.models.QuickAccessUi

/**
 * Arguments for navigating to the quick access contact details activity
 * @property quickAccess QuickAccess the quick access selected
 * @property contact contact the Contact selected
 * @property image Int the image
 * @property imageUri String the image URI
 * @property isAbleToSendDisplayEventStatus Boolean whether the display event status can be sent
 * @property id Int the quick access ID
 * @property orientation Int the orientation
 * @property titleWindow String the title of the window
 * @property themeId Int the theme to apply
 */
class QuickAccessContactDetailsActivityArgs internal constructor (
    val quickAccess: QuickAccessUi? = null,
    val contact: ContactModel? = null,
    val image: Int,
    val imageUri: String? = null,
    val id: Int = 0,
    val orientation: Int = 0,
    val titleWindow: String = "",
    val isAbleToSendDisplayEventStatus: Boolean = true,
    val themeId: Int = R.style.AppTheme
) : SafeArgs {
    /**
     * bundleOf keeps a null quickAccess, contact or imageUri as an entry holding null, and
     * fromBundle reads such an entry back as null.
     */
    override fun toBundle(): Bundle = bundleOf(
        QUICK_ACCESS_DATA to quickAccess,
        CONTACTS_DATA to contact,
        IMAGE_KEY to image,
        IMAGE_URI_KEY to imageUri,
        ID to id,
        ORIENTATION to orientation,
        TITLE_WINDOW to titleWindow,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
        THEME_ID_KEY to themeId
    )

    /**
     * Registers every property under the same key toBundle uses. fromArguments rebuilds an
     * instance from the defaultValue of these entries, so a NavType chosen here must match the
     * cast applied there.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(QUICK_ACCESS_DATA, navArgumentOf(quickAccess, NavType.ParcelableType(QuickAccessUi::class.java)))
        destination.addArgument(CONTACTS_DATA, navArgumentOf(contact, NavType.ParcelableType(ContactModel::class.java)))
        destination.addArgument(IMAGE_KEY, navArgumentOf(image, NavType.IntType))
        destination.addArgument(IMAGE_URI_KEY, navArgumentOf(imageUri, NavType.StringType, true))
        destination.addArgument(ID, navArgumentOf(id, NavType.IntType))
        destination.addArgument(ORIENTATION, navArgumentOf(orientation, NavType.IntType))
        destination.addArgument(TITLE_WINDOW, navArgumentOf(titleWindow, NavType.StringType))
        destination.addArgument(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(isAbleToSendDisplayEventStatus, NavType.BoolType))
        destination.addArgument(THEME_ID_KEY, navArgumentOf(themeId, NavType.IntType))
    }

    /**
     * The constants are the keys shared by toBundle, addToDestination, fromBundle and
     * fromArguments. IMAGE_KEY and IMAGE_URI_KEY use string values that differ from their constant
     * names.
     */
    companion object : SafeArgsCompanion<QuickAccessContactDetailsActivityArgs> {
        const val QUICK_ACCESS_DATA = "QUICK_ACCESS_DATA"
        const val CONTACTS_DATA = "CONTACTS_DATA"
        const val IMAGE_KEY = "QC_IMAGE"
        const val IMAGE_URI_KEY = "QC_IMAGE_URI"
        const val ID = "id"
        const val ORIENTATION = "orientation"
        const val TITLE_WINDOW = "title_window"
        const val THEME_ID_KEY = "THEME_ID_KEY"
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        override fun fromBundle(bundle: Bundle?): QuickAccessContactDetailsActivityArgs {
            // requireNotNull throws IllegalArgumentException for a null bundle before any key is
            // read.
            requireNotNull(bundle)

            // getInt returns the fallback -1 when QC_IMAGE is absent. A bundle without that key
            // therefore fails here with IllegalArgumentException, and so does one that explicitly
            // stores -1.
            if (bundle.getInt(IMAGE_KEY, -1) == -1) {
                throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int".toString())
            }

            // The getParcelable overload that takes a Class exists only from API 33. This branch
            // uses it when OsUtils.isPostTiramisu() holds and otherwise falls back to the untyped
            // call. The same split is repeated for contact.
            val quickAccess = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(QUICK_ACCESS_DATA, QuickAccessUi::class.java)
            } else {
                bundle.getParcelable<QuickAccessUi>(QUICK_ACCESS_DATA)
            }

            val contact = if (OsUtils.isPostTiramisu()) {
                bundle.getParcelable(CONTACTS_DATA, ContactModel::class.java)
            } else {
                bundle.getParcelable<ContactModel>(CONTACTS_DATA)
            }

            // The check above has already rejected -1, so image here is the value stored under
            // QC_IMAGE.
            val image = bundle.getInt(IMAGE_KEY, -1)

            // Like the constructor default, a missing IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS reads as
            // true here. A missing ID or ORIENTATION reads as 0, and a missing THEME_ID_KEY falls
            // back to AppTheme.
            return QuickAccessContactDetailsActivityArgs(
                quickAccess = quickAccess,
                contact = contact,
                image = image,
                imageUri = bundle.getString(IMAGE_URI_KEY),
                id = bundle.getInt(ID),
                orientation = bundle.getInt(ORIENTATION),
                titleWindow = bundle.getString(TITLE_WINDOW).orEmpty(),
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
                themeId = bundle.getInt(THEME_ID_KEY, R.style.AppTheme)
            )
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): QuickAccessContactDetailsActivityArgs {
            requireNotNull(arguments)
            // A missing IMAGE_KEY entry, a null default, or a default of another type all fail the
            // Int check below and throw. This matches the contract of fromBundle.
            val imageNavArg = arguments[IMAGE_KEY]?.defaultValue
            val image = if (imageNavArg is Int) {
                imageNavArg
            } else {
                throw IllegalArgumentException("The entry IMAGE_KEY must be a non null Int".toString())
            }

            // Arguments are positional and must follow the constructor's order. Each as? followed
            // by ?: turns a missing or wrongly typed entry into 0, an empty string or AppTheme.
            // For example, an ORIENTATION default holding the String "1" yields 0.
            return QuickAccessContactDetailsActivityArgs(
                arguments[QUICK_ACCESS_DATA]?.defaultValue as? QuickAccessUi,
                arguments[CONTACTS_DATA]?.defaultValue as? ContactModel,
                image,
                arguments[IMAGE_URI_KEY]?.defaultValue as String?,
                arguments[ID]?.defaultValue as? Int ?: 0,
                arguments[ORIENTATION]?.defaultValue as? Int ?: 0,
                arguments[TITLE_WINDOW]?.defaultValue as? String ?: "",
                arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
                arguments[THEME_ID_KEY]?.defaultValue as? Int ?: R.style.AppTheme
            )
        }
    }
}
