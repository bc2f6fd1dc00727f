/*
 * Lists one notification's changed grades with `GradesNotificationAdapter`, sharing a
 * `GradesNotificationViewModel` with the host activity; everything else comes from
 * `NotificationFragment`.
 */
package com.melvonor.grades.presentation

import androidx.fragment.app.activityViewModels
import com.melvonor.core.notification.presentation.NotificationFragment
import com.melvonor.grades.presentation.adapter.GradesNotificationAdapter
import com.melvonor.grades.presentation.models.GradesNotificationItemUi
import com.melvonor.grades.presentation.viewmodels.GradesNotificationViewModel

/**
 * The changed grades of one notification, grouped as added, updated and deleted.
 */
class GradesNotificationFragment : NotificationFragment<GradesNotificationItemUi>() {

    override val viewModel: GradesNotificationViewModel by activityViewModels()

    override val dataAdapter: GradesNotificationAdapter by lazy { GradesNotificationAdapter() }

    companion object {
        fun newInstance(data: String) = GradesNotificationFragment().apply {
            // The data travel in the fragment's arguments, which the framework restores when the
            // fragment is re-created.
            arguments = generateBundle(data)
        }
    }
}
