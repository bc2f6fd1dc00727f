/*
 * Plugs planning notifications into the shared notification screen: the generic fragment gets a
 * planning view model and a planning adapter, and newInstance stores the given data string in the
 * arguments bundle.
 */
package com.melvonor.planning.presentation

import androidx.fragment.app.activityViewModels

import com.melvonor.core.notification.presentation.NotificationFragment
import com.melvonor.planning.presentation.adapter.PlanningNotificationAdapter
import com.melvonor.planning.presentation.models.PlanningNotificationItemUi
import com.melvonor.planning.presentation.viewmodels.PlanningNotificationViewModel

class PlanningNotificationFragment : NotificationFragment<PlanningNotificationItemUi>() {

  companion object {
    private const val TAG = "PlanningNotificationFra"

    fun newInstance(data: String) = PlanningNotificationFragment().apply {
      arguments = generateBundle(data)
    }
  }

  /**
   * activityViewModels scopes the view model to the host activity, so other fragments of that
   * activity share the same instance.
   */
  override val viewModel: PlanningNotificationViewModel by activityViewModels()

  override val dataAdapter: PlanningNotificationAdapter
      by lazy { PlanningNotificationAdapter() }
}
