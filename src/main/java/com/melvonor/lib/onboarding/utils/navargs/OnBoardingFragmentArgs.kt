/*
 * Carries one onboarding page for an onboarding fragment under a single key. The page is written
 * as a Bundle entry or as a navigation argument default value, and read back from either. Both
 * readers throw IllegalArgumentException when the source is null or no page is found, so any
 * instance they return holds a page.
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

open class OnBoardingFragmentArgs(
    val page: OnBoardingPageUi
) : SafeArgs {

    companion object : SafeArgsCompanion<OnBoardingFragmentArgs> {

        private val TAG = OnBoardingFragmentArgs::class.java.simpleName

        private const val ON_BOARDING_PAGE_KEY = "ON_BOARDING_PAGE_KEY"

        override fun fromBundle(bundle: Bundle?): OnBoardingFragmentArgs {
            requireNotNull(bundle)
            val page = with(bundle) {
                // The class-typed getParcelable is used only when OsUtils.isPostTiramisu returns
                // true; otherwise the untyped overload is used.
                if (OsUtils.isPostTiramisu()) getParcelable(
                    ON_BOARDING_PAGE_KEY,
                    OnBoardingPageUi::class.java
                ) else getParcelable<OnBoardingPageUi>(ON_BOARDING_PAGE_KEY)
            }
            require(page != null) { "The entry $ON_BOARDING_PAGE_KEY must be a non null OnBoardingPage" }
            // The page is read again, and the non-null assertion below depends on the require
            // check having passed.
            return OnBoardingFragmentArgs(
                with(bundle) {
                    if (OsUtils.isPostTiramisu()) getParcelable(
                        ON_BOARDING_PAGE_KEY,
                        OnBoardingPageUi::class.java
                    ) else getParcelable<OnBoardingPageUi>(ON_BOARDING_PAGE_KEY)
                }!!
            )
        }

        override fun fromArguments(arguments: Map<String, NavArgument>?): OnBoardingFragmentArgs {
            requireNotNull(arguments)
            // The default value is the page set by addToDestination. A non-null value of another
            // type passes the check below and then throws ClassCastException at the cast.
            val page = arguments[ON_BOARDING_PAGE_KEY]?.defaultValue
            require(page != null) { "The entry $ON_BOARDING_PAGE_KEY must be a non null OnBoardingPage" }
            val onBoardingPage = arguments[ON_BOARDING_PAGE_KEY]?.defaultValue as OnBoardingPageUi
            return OnBoardingFragmentArgs(onBoardingPage)
        }
    }

    override fun toBundle(): Bundle {
        return bundleOf(ON_BOARDING_PAGE_KEY to page)
    }

    override fun addToDestination(destination: NavDestination) {
        destination.addArgument(
            ON_BOARDING_PAGE_KEY,
            navArgumentOf(page, NavType.ParcelableType(OnBoardingPageUi::class.java))
        )
    }
}
