/*
 * Carries the CGU fragment's arguments and converts them between three forms: a Bundle,
 * NavArguments attached to a NavDestination, and an instance rebuilt from either a Bundle or a
 * destination's argument map. cguRef and cguVersionRef are required. The readers throw
 * IllegalArgumentException when a Bundle holds 0 for either, or when the argument map lacks an Int
 * default for either. The other four fields are optional and fall back to false or 0. Writers and
 * readers share the companion key constants, so a renamed key must change on both sides.
 */
package com.melvonor.core.cgu.utils.navargs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion

/**
 * Navigation arguments for the CGU fragment.
 */
data class CguFragmentArgs(
    val cguRef: Int,
    val cguVersionRef: Int,
    val goToLoginOnRefuse: Boolean = false,
    val logoutActionDestinationId: Int = 0,
    val goToLoginOnAccept: Boolean = false,
    val loginFragmentDestinationId: Int = 0
) : SafeArgs {

    /**
     * Every field is stored, defaults included, under the companion key that fromBundle reads
     * back.
     */
    override fun toBundle(): Bundle = bundleOf(
        CGU_REF to cguRef,
        CGU_VERSION_REF to cguVersionRef,
        CGU_GO_TO_LOGIN_ON_REFUSE to goToLoginOnRefuse,
        LOGOUT_ACTION_DESTINATION_ID to logoutActionDestinationId,
        CGU_GO_TO_LOGIN_ON_ACCEPT to goToLoginOnAccept,
        LOGIN_FRAGMENT_DESTINATION_ID to loginFragmentDestinationId
    )

    /**
     * Registers each field under its companion key through navArgumentOf; fromArguments reads
     * these entries back through their defaultValue.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(CGU_REF, navArgumentOf(cguRef))
        destination.addArgument(CGU_VERSION_REF, navArgumentOf(cguVersionRef))
        destination.addArgument(CGU_GO_TO_LOGIN_ON_REFUSE, navArgumentOf(goToLoginOnRefuse))
        destination.addArgument(LOGOUT_ACTION_DESTINATION_ID, navArgumentOf(logoutActionDestinationId))
        destination.addArgument(CGU_GO_TO_LOGIN_ON_ACCEPT, navArgumentOf(goToLoginOnAccept))
        destination.addArgument(LOGIN_FRAGMENT_DESTINATION_ID, navArgumentOf(loginFragmentDestinationId))
    }

    companion object : SafeArgsCompanion<CguFragmentArgs> {

        private const val TAG = "CguFragmentArgs"

        const val CGU_REF = "CGU_REF"
        const val CGU_VERSION_REF = "CGU_VERSION_REF"
        const val CGU_GO_TO_LOGIN_ON_REFUSE = "CGU_GO_TO_LOGIN_ON_REFUSE"
        const val LOGOUT_ACTION_DESTINATION_ID = "LOGOUT_ACTION_DESTINATION_ID"
        const val CGU_GO_TO_LOGIN_ON_ACCEPT = "CGU_GO_TO_LOGIN_ON_ACCEPT"
        const val LOGIN_FRAGMENT_DESTINATION_ID = "LOGIN_FRAGMENT_DESTINATION_ID"

        @Throws(IllegalArgumentException::class)
        override fun fromBundle(bundle: Bundle?): CguFragmentArgs {
            // A null bundle fails here with IllegalArgumentException before any key is read.
            requireNotNull(bundle) { "Required value was null." }

            return when {
                // Bundle.getInt returns 0 for a missing key, so 0 also means absent: a bundle
                // without CGU_REF, or with CGU_REF set to 0, is rejected.
                bundle.getInt(CGU_REF) == 0 -> throw IllegalArgumentException("Cannot get cgu text")
                bundle.getInt(CGU_VERSION_REF) == 0 -> throw IllegalArgumentException("Cannot get cgu version")
                else -> {
                    // Absent optional keys come back as getInt's 0 and getBoolean's false, which
                    // match the constructor defaults.
                    CguFragmentArgs(
                        cguRef = bundle.getInt(CGU_REF),
                        cguVersionRef = bundle.getInt(CGU_VERSION_REF),
                        logoutActionDestinationId = bundle.getInt(LOGOUT_ACTION_DESTINATION_ID),
                        goToLoginOnRefuse = bundle.getBoolean(CGU_GO_TO_LOGIN_ON_REFUSE),
                        goToLoginOnAccept = bundle.getBoolean(CGU_GO_TO_LOGIN_ON_ACCEPT),
                        loginFragmentDestinationId = bundle.getInt(LOGIN_FRAGMENT_DESTINATION_ID)
                    )
                }
            }
        }

        @Throws(IllegalArgumentException::class)
        override fun fromArguments(arguments: Map<String, NavArgument>?): CguFragmentArgs {
            requireNotNull(arguments) { "Required value was null." }

            // Branches are checked in order and the first failing one throws. Required entries
            // must carry an Int default. Optional entries may be missing or null, but a value that
            // is set must have the expected type.
            return when {
                // A missing entry gives null through ?., and null !is Int is true, so an absent
                // CGU_REF also throws.
                arguments[CGU_REF]?.defaultValue !is Int -> throw IllegalArgumentException("Cannot get cgu text")
                arguments[CGU_VERSION_REF]?.defaultValue !is Int -> throw IllegalArgumentException("Cannot get cgu version")
                arguments[CGU_GO_TO_LOGIN_ON_REFUSE]?.defaultValue != null && arguments[CGU_GO_TO_LOGIN_ON_REFUSE]?.defaultValue !is Boolean -> throw IllegalArgumentException(
                    "The entry CGU_GO_TO_LOGIN_ON_REFUSE isn't a Boolean"
                )
                arguments[LOGOUT_ACTION_DESTINATION_ID]?.defaultValue != null && arguments[LOGOUT_ACTION_DESTINATION_ID]?.defaultValue !is Int -> throw IllegalArgumentException(
                    "The entry LOGOUT_ACTION_DESTINATION_ID isn't an Int"
                )
                arguments[CGU_GO_TO_LOGIN_ON_ACCEPT]?.defaultValue != null && arguments[CGU_GO_TO_LOGIN_ON_ACCEPT]?.defaultValue !is Boolean -> throw IllegalArgumentException(
                    "The entry CGU_GO_TO_LOGIN_ON_ACCEPT isn't a Boolean"
                )
                arguments[LOGIN_FRAGMENT_DESTINATION_ID]?.defaultValue != null && arguments[LOGIN_FRAGMENT_DESTINATION_ID]?.defaultValue !is Int -> throw IllegalArgumentException(
                    "The entry LOGIN_FRAGMENT_DESTINATION_ID isn't an Int"
                )
                else -> {
                    // The casts to Int cannot fail here because the first two branches proved both
                    // defaults are Int. Optional values use as? with fallbacks. For example, a
                    // missing CGU_GO_TO_LOGIN_ON_ACCEPT gives null == true, which is false.
                    CguFragmentArgs(cguRef = arguments[CGU_REF]?.defaultValue as Int,
                        cguVersionRef = arguments[CGU_VERSION_REF]?.defaultValue as Int,
                        goToLoginOnRefuse = arguments[CGU_GO_TO_LOGIN_ON_REFUSE]?.defaultValue as? Boolean == true,
                        logoutActionDestinationId = arguments[LOGOUT_ACTION_DESTINATION_ID]?.defaultValue as? Int
                            ?: 0,
                        goToLoginOnAccept = arguments[CGU_GO_TO_LOGIN_ON_ACCEPT]?.defaultValue as? Boolean == true,
                        loginFragmentDestinationId = arguments[LOGIN_FRAGMENT_DESTINATION_ID]?.defaultValue as? Int ?: 0
                        )
                }
            }
        }
    }
}
