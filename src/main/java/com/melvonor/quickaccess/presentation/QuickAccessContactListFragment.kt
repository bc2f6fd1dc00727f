/*
 * List fragment whose map click hands the location string to MapUtils.
 */
package com.melvonor.quickaccess.presentation

import com.melvonor.quickaccess.presentation.utils.MapUtils

class QuickAccessContactListFragment : BaseQuickAccessContactListFragment() {

    override fun onMapClick(location: String) {
        MapUtils.toMap(requireContext(), location)
    }
}
