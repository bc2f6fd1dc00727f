/*
 * Detail variant that links a location row to the map screen. When the location has a uid, the row
 * gets a click listener that navigates through action_navigate_to_visioglobe, passing the incoming
 * visioglobeConfig as a one-item list plus the uid. The chevron is shown only in that case.
 */
package com.melvonor.planning.presentation

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.melvonor.planning.R
import com.melvonor.planning.presentation.models.LocationUi
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentArgs
import com.melvonor.visioglobe.tools.navargs.VisioglobeFragmentArgs

class PlanningDetailFragment : PlanningDetailFragmentBase() {
    override fun redirectToMelvonor(
        data: LocationUi,
        view: View,
        chevron: AppCompatImageView,
        args: PlanningDetailFragmentArgs
    ) {
        // let returns Unit when uid is set and null otherwise, so the chevron is visible exactly
        // when a listener was attached. A null uid leaves the view's existing click listener
        // untouched.
        chevron.isVisible = data.uid?.let { uid ->
            view.setOnClickListener {
                findNavController().navigate(
                    R.id.action_navigate_to_visioglobe,
                    VisioglobeFragmentArgs(listOf(args.visioglobeConfig), true, data.uid ).toBundle(),
                )
            }
        } != null
    }
}
