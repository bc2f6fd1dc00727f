/*
 * Carries the SDK key, card number and a display-event flag between navigation destinations. The
 * values are written either into a Bundle or as a destination's arguments, and the companion
 * rebuilds an instance from either form using the same keys. Both readers throw
 * IllegalArgumentException on a null container or a missing string entry before they cast.
 */
package com.melvonor.isic.tools.navargs

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion

class IsicFragmentArgs(
    val isicKey: String,
    val isicCardNumber: String,
    val isAbleToSendDisplayEventStatus: Boolean,
) : SafeArgs {

    override fun toBundle() = bundleOf(
        ISIC_KEY to isicKey,
        ISIC_CARD_NUMBER_KEY to isicCardNumber,
        IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS to isAbleToSendDisplayEventStatus,
    )

    /**
     * Each value is attached as a destination argument, and fromArguments reads it back through
     * that argument's defaultValue.
     */
    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(ISIC_KEY, navArgumentOf(isicKey))
        destination.addArgument(ISIC_CARD_NUMBER_KEY, navArgumentOf(isicCardNumber))
        destination.addArgument(
            IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS,
            navArgumentOf(isAbleToSendDisplayEventStatus)
        )
    }

    companion object : SafeArgsCompanion<IsicFragmentArgs> {
        const val IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS = "IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS"
        private const val ISIC_KEY = "ISIC_KEY"
        /**
         * The stored key text differs from the constant's name, so a Bundle built by hand must use
         * "ISIC_NUMBER_KEY".
         */
        private const val ISIC_CARD_NUMBER_KEY = "ISIC_NUMBER_KEY"

        override fun fromBundle(bundle: Bundle?): IsicFragmentArgs {
            // A null bundle falls to the run block and gets the generic message. A bundle missing
            // either string gets a message naming that key.
            bundle?.apply {
                if (getString(ISIC_KEY) == null) {
                    throw IllegalArgumentException("The entry $ISIC_KEY must be a non null String")
                }
                if (getString(ISIC_CARD_NUMBER_KEY) == null) {
                    throw IllegalArgumentException("The entry $ISIC_CARD_NUMBER_KEY must be a non null String")
                }
            } ?: run { throw IllegalArgumentException("Required value was null.") }

            // After the checks above, both getString calls return Strings. A missing flag reads as
            // false, since Bundle.getBoolean defaults to false.
            return IsicFragmentArgs(
                isicKey = bundle.getString(ISIC_KEY) as String,
                isicCardNumber = bundle.getString(ISIC_CARD_NUMBER_KEY) as String,
                isAbleToSendDisplayEventStatus = bundle.getBoolean(IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS)
            )
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): IsicFragmentArgs {
            arguments?.apply {
                // A null defaultValue covers both an absent argument and one stored without a
                // value.
                if (get(ISIC_KEY)?.defaultValue == null) {
                    throw IllegalArgumentException("The entry $ISIC_KEY must be a non null String")
                }
                if (get(ISIC_CARD_NUMBER_KEY)?.defaultValue == null) {
                    throw IllegalArgumentException("The entry $ISIC_CARD_NUMBER_KEY must be a non null String")
                }
            } ?: run { throw IllegalArgumentException("Required value was null.") }

            // Unlike fromBundle, the flag has no fallback here: the destination must hold it, or
            // the cast to Boolean throws.
            return IsicFragmentArgs(
                isicKey = arguments[ISIC_KEY]?.defaultValue as String,
                isicCardNumber = arguments[ISIC_CARD_NUMBER_KEY]?.defaultValue as String,
                isAbleToSendDisplayEventStatus = arguments[IS_ABLE_TO_SEND_DISPLAY_EVENT_STATUS]?.defaultValue as Boolean,
            )
        }
    }
}
