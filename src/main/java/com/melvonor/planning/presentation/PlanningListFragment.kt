/*
 * Planning list that supplies PlanningListFragmentBase with an adapter built from its navigation
 * arguments. newInstanceDashboard stores the given args as the fragment's arguments bundle so args
 * can read them later.
 */
package com.melvonor.planning.presentation

import com.melvonor.planning.presentation.adapter.PlanningListAdapter
import com.melvonor.planning.utils.navargs.PlanningFragmentArgs

class PlanningListFragment : PlanningListFragmentBase() {

    /**
     * Lazy, so requireActivity and args are read only on first use, after the fragment is
     * attached.
     */
    override val planningListAdapter by lazy {
        PlanningListAdapter(
            requireActivity(),
            args.isDashboardFragment,
            args.image,
            args.imageUri,
            args.visioglobeConfig
        )
    }

    companion object {
        private const val TAG = "PlanningListFragment"
        fun newInstanceDashboard(args: PlanningFragmentArgs): PlanningListFragment {
            val fragment = PlanningListFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }
}
