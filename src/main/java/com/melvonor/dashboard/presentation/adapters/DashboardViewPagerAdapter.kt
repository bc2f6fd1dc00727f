/*
 * Feeds a ViewPager2 from a fixed list of fragments passed in at construction. The pager asks for
 * pages by position and takes its page count from that list.
 */
package com.melvonor.dashboard.presentation.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class DashboardViewPagerAdapter(
    private val fragments: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Hands back the stored fragment instance itself rather than creating a new one, so position
     * must lie in 0 until itemCount.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
