/*
 * Feeds a ViewPager2 one onboarding page per position. The item count is the size of the list
 * given at construction, and each position gets a fresh presentation fragment built from the page
 * at that index.
 */
package com.melvonor.lib.onboarding.presentation.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvonor.lib.onboarding.presentation.OnBoardingPresentationFragment
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageUi

class OnBoardingViewPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle, private val pages: List<OnBoardingPageUi>) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int) = OnBoardingPresentationFragment.newInstance(pages[position])
}
