/*
 * Maps each position of the tabs list to a new page fragment for ViewPager2, passing every page
 * the same parent bundle; the list's size and order alone decide how many pages exist and which
 * comes where.
 */
package com.melvonor.quickaccessdirectory.presentation.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvonor.directory.presentation.DirectoryFragment
import com.melvonor.quickaccess.presentation.QuickAccessContactFragment
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessDirectoryFragmentType

/**
 * Adapter to display QuickAccess Fragment + Search Fragment
 */
class QuickAccessDirectoryViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val parentBundle: Bundle,
    private val tabs: List<QuickAccessDirectoryFragmentType>
) : FragmentStateAdapter(fragmentManager, lifecycle) {


    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * Position indexes tabs directly, e.g. tabs [CONTACT, SEARCH] gives QuickAccessContactFragment
     * at 0 and DirectoryFragment at 1; a value added to the enum needs a branch here.
     */
    override fun createFragment(position: Int): Fragment {
        return when (tabs[position]) {
            QuickAccessDirectoryFragmentType.CONTACT -> {
                QuickAccessContactFragment.newInstance(parentBundle = parentBundle)
            }
            QuickAccessDirectoryFragmentType.SEARCH -> {
                DirectoryFragment.newInstance(
                    parentBundle = parentBundle
                )
            }
        }
    }
}
