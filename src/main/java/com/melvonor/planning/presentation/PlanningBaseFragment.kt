/*
 * Base fragment for the planning screens that hooks into the activity's options menu while its
 * view exists. It registers a MenuProvider that shapes the menu's action_custom_0 item: visibility
 * comes from the subclass flag, and the item gets a tinted icon and a title. Submenu entries
 * switch between the calendar and list views, and the entry for the screen already showing is left
 * out. Picking an entry sends a statistics event and then navigates. Subclasses supply the binding
 * and the visibility flag, and the binding must be ready when onCreateView runs because its root
 * is returned.
 */
package com.melvonor.planning.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.melvonor.planning.R
import com.melvonor.planning.utils.statistic.PlanningClickNavigationCalendarStatSender
import com.melvonor.planning.utils.statistic.PlanningClickNavigationListStatSender
import com.melvonor.planning.utils.statistic.PlanningClickNavigationTopButtonStatSender
import com.google.android.material.color.MaterialColors

abstract class PlanningBaseFragment : Fragment() {
    /**
     * Read only at the end of onCreateView, so it must be inflated by the time this base
     * implementation runs.
     */
    abstract val binding: ViewBinding
    /**
     * Read inside onCreateMenu, so its value is taken each time the menu is built, not when the
     * provider is registered.
     */
    abstract val isPlanningMenuVisible: Boolean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Tied to viewLifecycleOwner, so the provider is removed when the view is destroyed, and
        // recreating the view does not stack duplicate providers.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(
                    menu: Menu,
                    menuInflater: MenuInflater,
                ) {
                    // The item must already exist in the activity's menu, because this provider
                    // inflates nothing. If findItem returns null, the whole block is skipped.
                    menu.findItem(R.id.action_custom_0)?.apply {
                        isVisible = isPlanningMenuVisible
                        // mutate() before wrapping stops the tint from leaking into other users of
                        // the same drawable resource, which share constant state.
                        icon = ContextCompat.getDrawable(
                            requireContext(),
                            com.melvonor.core.R.drawable.ic_event,
                        )?.let { drawable -> DrawableCompat.wrap(drawable.mutate()) }?.also { wrapedDrawable ->
                            DrawableCompat.setTint(
                                wrapedDrawable,
                                MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnPrimary, "colorOnPrimary")
                            )
                        }
                        title = requireContext().getString(R.string.planning_label)

                        // Sub-menu item ids are derived from this fragment's id
                        subMenu?.let { subMenu ->
                            val currentDestination = findNavController().currentDestination?.id
                            // The month entry is offered only when the calendar is not the current
                            // screen. On the list screen, for example, only this entry is added.
                            if (currentDestination != null && currentDestination != R.id.planningCalendarFragment) {
                                // Entry ids are offset from this fragment's view id and must match
                                // the branches at 121 and 126. With an id of 100, month is 101 and
                                // list is 102.
                                subMenu.add(0, this@PlanningBaseFragment.id + 1, 0, R.string.planning_view_month).let { menuItem ->
                                    menuItem.icon = ContextCompat.getDrawable(
                                        requireContext(),
                                        com.melvonor.core.R.drawable.ic_event,
                                    )?.apply {
                                        // A colour state list makes the icon tint follow the
                                        // item's state instead of using one fixed colour.
                                        setTintList(
                                            ContextCompat.getColorStateList(
                                                requireContext(),
                                                com.melvonor.core.R.color.as_bottom_nav_item_tint,
                                            )
                                        )
                                    }
                                }
                            }

                            // Shown on any destination other than the list. On a third screen both
                            // entries appear, and if the current destination is null neither does.
                            if (currentDestination != null && currentDestination != R.id.planningListFragment) {
                                subMenu.add(0, this@PlanningBaseFragment.id + 2, 0, R.string.planning_view_list).let { menuItem ->
                                    menuItem.icon = ContextCompat.getDrawable(
                                        requireContext(),
                                        com.melvonor.core.R.drawable.ic_calendar_view_day,
                                    )?.apply {
                                        setTintList(
                                            ContextCompat.getColorStateList(
                                                requireContext(),
                                                com.melvonor.core.R.color.as_bottom_nav_item_tint,
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Returns true only for the three ids this provider owns, so other menu providers
                // can still handle the rest.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.action_custom_0 -> {
                            PlanningClickNavigationTopButtonStatSender().send()
                            return true
                        }
                        this@PlanningBaseFragment.id + 1 -> {
                            PlanningClickNavigationCalendarStatSender().send()
                            findNavController().navigate(R.id.planningCalendarFragment)
                            return true
                        }
                        this@PlanningBaseFragment.id + 2 -> {
                            PlanningClickNavigationListStatSender().send()
                            // This pops back one entry instead of opening planningListFragment
                            // directly, so it lands on the list only if the list sits right below
                            // the current entry.
                            findNavController().navigateUp()
                            return true
                        }
                        else -> false
                    }
                    // Reached only from the else branch, because the when is used as a statement
                    // and its false value is discarded.
                    return false
                }
            },
            viewLifecycleOwner,
        )

        return binding.root
    }
}
