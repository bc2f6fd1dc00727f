/*
 * Carries the list of onboarding pages for the onboarding activity under a single key. The list is
 * written with toBundle or addToDestination and read back from a Bundle or from navigation
 * arguments. Both companion readers throw IllegalArgumentException when the source is null or the
 * list is missing or empty, so any instance they return holds at least one page. The constructor
 * itself does not check the list.
 */
package com.melvonor.lib.onboarding.utils.navargs

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.NavType

import com.melvonor.core.extensions.navArgumentOf
import com.melvonor.core.utils.OsUtils
import com.melvonor.core.utils.navargs.SafeArgs
import com.melvonor.core.utils.navargs.SafeArgsCompanion
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageUi

class OnBoardingActivityArgs(
    val pages: List<OnBoardingPageUi>
) : SafeArgs {

    companion object : SafeArgsCompanion<OnBoardingActivityArgs> {

        private val TAG = OnBoardingActivityArgs::class.java.simpleName

        private const val ON_BOARDING_PAGES_KEY = "ON_BOARDING_PAGES_KEY"

        override fun fromBundle(bundle: Bundle?): OnBoardingActivityArgs {
            requireNotNull(bundle)
            val pages = with(bundle) {
                // The class-typed overload is called only when OsUtils.isPostTiramisu returns
                // true; otherwise the older untyped getParcelableArrayList is used.
                if (OsUtils.isPostTiramisu()) getParcelableArrayList(
                    ON_BOARDING_PAGES_KEY,
                    OnBoardingPageUi::class.java
                ) else getParcelableArrayList<OnBoardingPageUi>(ON_BOARDING_PAGES_KEY)
            }
            require(!pages.isNullOrEmpty()) { "The entry $ON_BOARDING_PAGES_KEY must be a non empty List<OnBoardingPage>" }
            // The list is read from the bundle a second time, and it is that second read that is
            // stored. The emptyList fallback applies only if this read returns null.
            return OnBoardingActivityArgs(
                with(bundle) {
                    if (OsUtils.isPostTiramisu()) getParcelableArrayList(
                        ON_BOARDING_PAGES_KEY,
                        OnBoardingPageUi::class.java
                    ) else getParcelableArrayList<OnBoardingPageUi>(ON_BOARDING_PAGES_KEY)
                } ?: emptyList()
            )
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): OnBoardingActivityArgs {
            requireNotNull(arguments)
            // The pages are expected as an Array default value, as addToDestination writes them. A
            // non-array value yields null and fails the check below, and an element that is not a
            // page throws ClassCastException.
            val pages =
                (arguments[ON_BOARDING_PAGES_KEY]?.defaultValue as? Array<*>)?.map { it as OnBoardingPageUi }
            require(!pages.isNullOrEmpty()) { "The entry $ON_BOARDING_PAGES_KEY must be a non empty List<OnBoardingPage>" }
            return OnBoardingActivityArgs(pages)
        }
    }

    override fun toBundle(): Bundle {
        return bundleOf(ON_BOARDING_PAGES_KEY to pages)
    }

    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            ON_BOARDING_PAGES_KEY,
            navArgumentOf(pages.toTypedArray(), NavType.ParcelableArrayType(OnBoardingPageUi::class.java))
        )
    }
}
