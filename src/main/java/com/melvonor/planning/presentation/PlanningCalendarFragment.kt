/*
 * Calendar variant of the planning screen that opens a detail view. It wraps the chosen PlanningUi
 * together with the image, imageUri and visioglobeConfig taken from its own arguments into
 * PlanningDetailFragmentArgs. It then navigates to planningDetailFragment with that bundle, so the
 * detail screen receives the same values.
 */
package com.melvonor.planning.presentation

import androidx.navigation.fragment.findNavController
import com.melvonor.planning.R
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentArgs
import com.melvonor.planning.utils.navargs.PlanningFragmentArgs

class PlanningCalendarFragment : PlanningCalendarFragmentBase() {
    override fun navigateToPlanningDetail(
        planningUi: PlanningUi,
        args: PlanningFragmentArgs
    ) {
        findNavController().navigate(
            R.id.planningDetailFragment,
            PlanningDetailFragmentArgs(
                planningUi,
                args.image,
                args.imageUri,
                args.visioglobeConfig,
            ).toBundle(),
        )
    }
}
