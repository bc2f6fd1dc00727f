/*
 * Feeds a ViewPager2 with one page per entry in args.arrayType. Each page is a
 * JobteaserTypeFragment built from the whole args bundle plus the type at that position.
 */
package com.melvonor.jobteaser.presentation.adapter

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.melvonor.jobteaser.presentation.JobteaserTypeFragment
import com.melvonor.jobteaser.presentation.models.JobteaserType
import com.melvonor.jobteaser.utils.navargs.JobteaserFragmentArgs

class JobteaserViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val args: JobteaserFragmentArgs
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = args.arrayType.size

    override fun createFragment(position: Int): JobteaserTypeFragment {
        // The cast requires each arrayType element to be a JobteaserType, or creating that page
        // throws ClassCastException.
        return JobteaserTypeFragment.newInstance(args.toBundle(), args.arrayType[position] as JobteaserType)
    }
}
