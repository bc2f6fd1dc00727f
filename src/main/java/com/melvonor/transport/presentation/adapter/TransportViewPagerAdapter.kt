/*
 * Supplies ViewPager2 with one TransportTypeFragment per entry in data, in list order. Each page
 * is built from the host fragment's navigation controller, the entry's string value and the shared
 * campusUrl. FragmentStateAdapter keeps the created pages through the given manager and lifecycle.
 */
package com.melvonor.transport.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvonor.transport.presentation.TransportTypeFragment
import com.melvonor.transport.presentation.models.TransportFragmentType

class TransportViewPagerAdapter(
    private val fragment: Fragment,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val data: List<TransportFragmentType>,
    private val campusUrl: String
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): TransportTypeFragment {
        return TransportTypeFragment.newInstance(fragment.findNavController(), data[position].value, campusUrl)
    }
}
