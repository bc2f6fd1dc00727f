/*
 * Carries the arguments of a services-list screen between navigation and the fragment: a list of
 * OtherServicesUi items, a logo resource id, an optional logo URI and three flags. The same six
 * keys link three paths. addToDestination stores each value as a NavArgument default, and toBundle
 * packs them into a Bundle. The companion rebuilds an instance from either a Bundle or an argument
 * map, rejecting a missing list or a logo of -1.
 */
package com.melvonor.otherservices.utils.navargs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion
import com.melvonor.otherservices.presentation.models.OtherServicesUi

/**
 * logo must not be -1, since both companion readers treat that value as missing.
 */
data class OtherServicesFragmentArgs(
  val otherServicesListUi: ArrayList<OtherServicesUi>,
  val logo: Int,
  val logoUri: String? = null,
  val hasLogoBackground: Boolean = true,
  val isLogoRoundedCorner: Boolean = true,
  val isAbleToSendDisplayEventStatus: Boolean = true
) : SafeArgs {

  /**
   * Registers every field under its key, so fromArguments can later read each one back as that
   * argument's default value.
   */
  override fun addToDestination(destination: NavDestination) {
    destination.addArgument(OTHER_SERVICES_DATA_EXTRA_KEY, navArgumentOf(otherServicesListUi, NavType.SerializableType(ArrayList::class.java)))
    destination.addArgument(LOGO_KEY, navArgumentOf(logo, NavType.IntType))
    destination.addArgument(LOGO_URI_KEY, navArgumentOf(logoUri, NavType.StringType, true))
    destination.addArgument(LOGO_BACKGROUND, navArgumentOf(hasLogoBackground, NavType.BoolType))
    destination.addArgument(LOGO_ROUNDED_CORNERS, navArgumentOf(isLogoRoundedCorner, NavType.BoolType))
    destination.addArgument(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, navArgumentOf(isAbleToSendDisplayEventStatus))
  }

  /**
   * Uses the same keys fromBundle reads; a null logoUri is stored as a null entry and read back as
   * null.
   */
  override fun toBundle() = bundleOf(
    OTHER_SERVICES_DATA_EXTRA_KEY to otherServicesListUi,
    LOGO_KEY to logo,
    LOGO_URI_KEY to logoUri,
    LOGO_BACKGROUND to hasLogoBackground,
    LOGO_ROUNDED_CORNERS to isLogoRoundedCorner,
    IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
  )

  companion object : SafeArgsCompanion<OtherServicesFragmentArgs> {

    private const val TAG = "OtherServicesFragmentArgs"

    // A null bundle, a missing or non-ArrayList list, or an absent or -1 logo throws
    // IllegalArgumentException. Example: a bundle holding only the list and LOGO_KEY = 5 yields
    // logo 5, logoUri null and all three flags true.
    @Suppress("DEPRECATION")
    override fun fromBundle(bundle: Bundle?): OtherServicesFragmentArgs {
      return requireNotNull(bundle) {
        "Required value was null."
      }.run {
        // From Android 13 the typed getSerializable overload is used; older versions use the
        // untyped deprecated call with a safe cast, which the suppression above covers.
        val otherServicesUiList = if (OsUtils.isPostTiramisu()) {
          getSerializable(OTHER_SERVICES_DATA_EXTRA_KEY, ArrayList::class.java)
        } else {
          getSerializable(OTHER_SERVICES_DATA_EXTRA_KEY) as? ArrayList<*>
        }

        // This read only validates; the list is read again below for the constructor.
        requireNotNull(otherServicesUiList) {
          "The entry $OTHER_SERVICES_DATA_EXTRA_KEY must be a non null OtherServicesListUi"
        }

        // -1 marks a missing logo
        require(getInt(LOGO_KEY, -1) != -1) {
          "The entry LOGO_KEY must be a non null Int"
        }

        val otherServicesList = if (OsUtils.isPostTiramisu()) {
          getSerializable(OTHER_SERVICES_DATA_EXTRA_KEY, ArrayList::class.java)
        } else {
          getSerializable(OTHER_SERVICES_DATA_EXTRA_KEY) as? ArrayList<*>
        }

        // Erasure means only the outer ArrayList type is checked here, not its elements.
        @Suppress("UNCHECKED_CAST")
        OtherServicesFragmentArgs(
          otherServicesListUi = otherServicesList!! as ArrayList<OtherServicesUi>,
          logo = getInt(LOGO_KEY, -1),
          logoUri = getString(LOGO_URI_KEY),
          hasLogoBackground = getBoolean(LOGO_BACKGROUND, true),
          isLogoRoundedCorner = getBoolean(LOGO_ROUNDED_CORNERS, true),
          isAbleToSendDisplayEventStatus = getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS, true),
        )
      }
    }

    // Reads each NavArgument's defaultValue, as set by addToDestination.
    override fun fromArguments(arguments: Map<String, NavArgument>?): OtherServicesFragmentArgs {
      return requireNotNull(arguments) {
        "Required value was null."
      }.run {
        requireNotNull(arguments[OTHER_SERVICES_DATA_EXTRA_KEY]?.defaultValue as? ArrayList<*>) {
          "The entry $OTHER_SERVICES_DATA_EXTRA_KEY must be a non null OtherServicesListUi"
        }

        requireNotNull(arguments[LOGO_KEY]?.defaultValue as? Int) {
          "The entry LOGO_KEY must be a non null Int"
        }

        // After the check above this cast cannot fail; -1 is rejected as in fromBundle.
        require(arguments[LOGO_KEY]?.defaultValue as Int != -1) {
          "The entry LOGO_KEY must be a non null Int"
        }

        @Suppress("UNCHECKED_CAST")
        OtherServicesFragmentArgs(
          otherServicesListUi = arguments[OTHER_SERVICES_DATA_EXTRA_KEY]?.defaultValue as ArrayList<OtherServicesUi>,
          logo = arguments[LOGO_KEY]?.defaultValue as Int,
          logoUri = arguments[LOGO_URI_KEY]?.defaultValue as String?,
          hasLogoBackground = arguments[LOGO_BACKGROUND]?.defaultValue as? Boolean ?: true,
          isLogoRoundedCorner = arguments[LOGO_ROUNDED_CORNERS]?.defaultValue as? Boolean ?: true,
          isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
        )
      }
    }

    // Keys shared by every writer and reader above; the strings are used as they stand.
    const val OTHER_SERVICES_DATA_EXTRA_KEY = "OTHER_SERVICES_DATA_EXTRA_KEY"
    const val LOGO_KEY = "OTHER_SERVICEs_LOGO_KEY"
    const val LOGO_URI_KEY = "OTHER_SERVICEs_LOGO_URI_KEY"
    const val LOGO_BACKGROUND = "OTHER_SERVICES_LOGO_BACKGROUND"
    const val LOGO_ROUNDED_CORNERS = "OTHER_SERVICES_LOGO_ROUNDED_CORNERS"
    const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
  }
}
