package com.melvonor.core.presentation

/**
 * A page of a ViewPager2 that is told when it becomes, or stops being, the selected page.
 */
interface ViewPagerFragment {
    fun onPageSelectionChanged(isSelected: Boolean)
}
