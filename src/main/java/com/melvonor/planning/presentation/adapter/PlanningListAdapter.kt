/*
 * Concrete planning list adapter that opens the detail screen when a row is tapped. It keeps the
 * image, image URI and Visioglobe configuration given at construction and passes them along with
 * the tapped item.
 */
package com.melvonor.planning.presentation.adapter

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController

import com.melvonor.planning.R
import com.melvonor.planning.presentation.models.PlanningUi
import com.melvonor.planning.utils.navargs.PlanningDetailFragmentArgs
import com.melvonor.visioglobe.presentation.models.VisioglobeModel

class PlanningListAdapter(
  activity: FragmentActivity,
  isDashboardFragment: Boolean,
  private val image: Int,
  private val imageUri: String?,
  private val visioglobeConfig: VisioglobeModel
) : PlanningListAdapterBase(activity, isDashboardFragment) {

  override fun defineNavigation(navController: NavController, item: PlanningUi) {
    // The args class packs the item and the stored extras into a bundle for the
    // planningDetailFragment destination.
    navController.navigate(
      R.id.planningDetailFragment,
      PlanningDetailFragmentArgs(
        item,
        image,
        imageUri,
        visioglobeConfig
      ).toBundle()
    )
  }
}
