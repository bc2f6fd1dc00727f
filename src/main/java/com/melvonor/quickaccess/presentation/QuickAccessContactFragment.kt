/*
 * Contact fragment whose map click opens the location through MapUtils. newInstance rebuilds its
 * arguments from the parent bundle by parsing them into QuickAccessContactFragmentArgs and writing
 * them back out.
 */
package com.melvonor.quickaccess.presentation

import android.os.Bundle
import com.melvonor.quickaccess.presentation.utils.MapUtils
import com.melvonor.quickaccess.utils.navargs.QuickAccessContactFragmentArgs

class QuickAccessContactFragment : BaseQuickAccessContactFragment() {

    override fun mapClick(location: String) {
        MapUtils.toMap(requireContext(), location)
    }

    companion object {

        fun newInstance(
            parentBundle: Bundle,
        ) = QuickAccessContactFragment().apply {
            arguments = QuickAccessContactFragmentArgs.fromBundle(parentBundle).toBundle()
        }
    }
}
