package com.melvonor.core.notificationcenter.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.R
import com.melvonor.core.databinding.NotificationsLayoutBinding
import com.melvonor.core.notificationcenter.presentation.adapter.NotificationCenterAdapter
import com.melvonor.core.notificationcenter.presentation.model.NotificationCenterTypeUi
import com.melvonor.core.notificationcenter.presentation.viewmodel.NotificationViewModel
import com.melvonor.core.notificationcenter.presentation.viewmodel.factory.NotificationViewModelFactory
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Base fragment for the notification center.
 *
 * This abstract fragment provides the basic structure for the screen where notifications are displayed.
 * It initializes the necessary components to handle notifications, such as the ViewModel and adapter,
 * and configures the UI elements.
 *
 * Subclasses must implement abstract methods to customize the type of notifications, icons,
 * titles, descriptions, and actions based on their type.
 *
 * @see NotificationViewModel
 * @see NotificationCenterAdapter
 */
abstract class BaseNotificationCenterFragment : Fragment() {

    private var _binding: NotificationsLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the activity, so the factory and getMaxNotification() run only when the activity
     * has no NotificationViewModel yet. A later fragment's different limit is then ignored.
     */
    private val viewModel: NotificationViewModel by activityViewModels {
        NotificationViewModelFactory(
            requireContext(),
            getMaxNotification()
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = NotificationsLayoutBinding.inflate(inflater, container, false)

        // Initialize the RecyclerView.
        initRecyclerView()

        // Set up the menu provider for the toolbar.
        requireActivity().addMenuProvider(object : MenuProvider {
            // Bound to viewLifecycleOwner, so this provider is removed when the view is destroyed
            // and added again with each new view, with no duplicate menu entries.
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Hides every item the activity supplies, so only the delete action below can
                // show.
                menu.iterator().forEach { it.isVisible = false }
                // If the menu has no action_custom_0, every item stays hidden.
                menu.findItem(R.id.action_custom_0)?.apply {
                    title = requireContext().getString(R.string.notification_center_label)
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete)?.apply {
                            // Set color for the icon.
                            setTint(MaterialColors.getColor(requireContext(), com.google.android.material.R.attr.colorOnPrimary, "colorOnPrimary"))
                        }
                    // Make the menu item visible.
                    isVisible = true
                }
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_custom_0 -> {
                        // Show confirmation dialog when the action item is selected.
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.notification_dialog_clear_label)
                            .setMessage(R.string.notification_dialog_clear_message_label)
                            .setNegativeButton(R.string.generic_cancel) { dialog, _ -> dialog.dismiss() }
                            .setPositiveButton(R.string.generic_deleted) { dialog, _ -> viewModel.clearAllNotifications()
                                dialog.dismiss()
                            }
                            .show()
                        // Indicate the event has been handled.
                        return true
                    }
                }
                // Returning false lets other menu providers handle items this fragment does not
                // own.
                return false
            }
        }, viewLifecycleOwner)

        return binding.root
    }

    /**
     * The adapter is cleared while binding is still set, because it lives as long as the fragment
     * and would otherwise keep the destroyed RecyclerView.
     */
    override fun onDestroyView() {
        // Set the RecyclerView adapter to null.
        binding.recyclerView.adapter = null
        // Set the binding to null.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Abstract method to get the notification types to be displayed.
     *
     * @return List of notification types.
     */
    abstract fun getTypes(): List<NotificationCenterTypeUi>

     /**
     * Abstract method to get the maximum number of notifications to display.
     *
     * @return Maximum number of notifications.
     */
    abstract fun getMaxNotification(): Int

    /**
     * Abstract method to get the type of a notification for a specific type.
     *
     * @param type Notification type.
     * @return Type of the notification.
     */
    abstract fun getTypeByType(type: NotificationCenterTypeUi): String

    /**
     * Abstract method to get the icon for a notification for a specific type and data.
     *
     * @param type Notification type.
     * @param data Data associated with the notification.
     * @return Icon resource for the notification.
     */
    abstract fun getIconByType(type: NotificationCenterTypeUi, data: String): Int

    /**
     * Abstract method to get the title for a notification for a specific type and data.
     *
     * @param type Notification type.
     * @param data Data associated with the notification.
     * @return Title for the notification.
     */
    abstract fun getTitleByType(type: NotificationCenterTypeUi, data: String): String

    /**
     * Abstract method to get the description for a notification for a specific type and data.
     *
     * @param type Notification type.
     * @param data Data associated with the notification.
     * @return Description for the notification.
     */
    abstract fun getDescriptionByType(type: NotificationCenterTypeUi, data: String): String

    /**
     * Abstract method to implement the action when a notification is clicked for a specific type and data.
     *
     * @param type Notification type.
     * @param data Data associated with the notification.
     */
    abstract fun openByTypeWithData(type: NotificationCenterTypeUi, data: String)

    // Initialize the RecyclerView with a linear layout manager and set the adapter.
    private fun initRecyclerView() {
        // Must run after the binding is inflated. The observer is tied to viewLifecycleOwner, so
        // it stops when the view is destroyed.
        binding.recyclerView.apply {
            // The lazy adapter is reused each time the view is recreated.
            adapter = notificationAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        // Observe the notifications LiveData from the ViewModel and update the adapter.
        viewModel.notifications.observe(viewLifecycleOwner) { notifications ->
            // Filter the notifications based on the defined types and submit to the adapter.
            val filteredNotifications = notifications?.filter { getTypes().contains(it.type) }
            // Only notifications whose type appears in getTypes() are shown. A null list stays
            // null and clears the adapter.
            notificationAdapter.submitList(filteredNotifications)

            // Control the visibility of the empty CardView based on the filtered notifications list.
            binding.emptyCardView.visibility = when (!filteredNotifications.isNullOrEmpty()) {
                // The empty card shows when the filtered list is null or empty, including when
                // every item was filtered out.
                true -> View.GONE
                false -> View.VISIBLE
            }
        }
    }

    // Adapter for the RecyclerView, passing methods to be implemented in the subclasses.
    private val notificationAdapter by lazy {
        // The method references call this fragment's overrides, so each subclass decides how rows
        // look and what a click does.
        NotificationCenterAdapter(this::getTypeByType, this::getIconByType, this::getTitleByType, this::getDescriptionByType, this::openByTypeWithData)
    }
}
