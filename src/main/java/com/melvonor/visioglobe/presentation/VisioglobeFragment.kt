/*
 * Shows a VisioMove map chosen from the navigation arguments and lets the user switch between the
 * maps listed there. onCreateView inflates the layout, registers a toolbar menu item, attaches a
 * VisioglobeListener carrying args.place and loads the first entry's hash. Choosing another entry
 * in the dialog unloads the current map and loads the chosen hash half a second later. The
 * fragment's resume, pause and view destruction are forwarded to the map view, and each of them
 * expects onCreateView to have assigned it. Statistics are sent in onCreate when the arguments
 * allow it, and again on each tap of the selection menu item.
 */
package com.melvonor.visioglobe.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvonor.visioglobe.R
import com.melvonor.visioglobe.databinding.VisioglobeLayoutBinding
import com.melvonor.visioglobe.presentation.listener.VisioglobeListener
import com.melvonor.visioglobe.tools.navargs.VisioglobeFragmentArgs
import com.melvonor.visioglobe.tools.statistic.VisioglobeStatSender
import com.melvonor.visioglobe.tools.statistic.VisioglobeTopCampusStatSender
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.visioglobe.visiomoveessential.VMEMapView

class VisioglobeFragment : Fragment() {
    private var _binding: VisioglobeLayoutBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    /**
     * Index into args.visioglobeInfo of the map on screen; it starts at 0 to match the first entry
     * loaded in onCreateView and preselects that row in the dialog.
     */
    private var selectedItem: Int = 0
    lateinit var mapview: VMEMapView

    /**
     * Lazy, so findNavController runs on the first read rather than when the fragment is
     * constructed.
     */
    private val args: VisioglobeFragmentArgs by lazy {
        VisioglobeFragmentArgs.fromNavController(findNavController())
    }

    private fun getVisioglobeDialog(): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.visiomove_selection_map)
            .setSingleChoiceItems(
                args.visioglobeInfo.map { it.name }.toTypedArray(),
                selectedItem
            ) { dialog, _ ->
                dialog.dismiss()
                // The new position comes from the dialog's list view, so tapping the third row
                // sets selectedItem to 2.
                selectedItem = (dialog as AlertDialog).listView.checkedItemPosition

                // The unload happens right away, while the load below runs 500 ms later on the
                // main thread.
                mapview.unloadMap()

                // Load the newly selected map after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    // selectedItem is read when the delayed block runs, not when it is posted.
                    loadMap(args.visioglobeInfo[selectedItem].hash)
                }, 500)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The && short-circuits, so args is only read once isInstanceOf accepts the nav
        // controller, and the statistic goes out only when isAbleToSendDisplayEventStatus is true.
        if (VisioglobeFragmentArgs.isInstanceOf(findNavController()) && args.isAbleToSendDisplayEventStatus) {
            VisioglobeStatSender().send(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VisioglobeLayoutBinding.inflate(inflater, container, false)

        // Registered against viewLifecycleOwner, so the provider is removed when the view is
        // destroyed and added again on each onCreateView.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // The safe call leaves the menu untouched if it has no action_custom_0 item.
                val actionCustom0 = menu.findItem(R.id.action_custom_0)
                actionCustom0?.apply {
                    title = getString(R.string.visiomove_selection_map)
                    val drawable = ContextCompat.getDrawable(requireContext(), com.melvonor.core.R.drawable.ic_tune)
                    // MaterialColors.getColor resolves colorOnPrimary from the theme and throws an
                    // error naming the given string if the attribute is missing.
                    drawable?.setTint(
                        MaterialColors.getColor(
                            context,
                            com.google.android.material.R.attr.colorOnPrimary,
                            "colorOnPrimary"
                        )
                    )
                    icon = drawable
                    isVisible = true
                }
            }

            // Returning false for other ids leaves those items to other menu handlers.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_custom_0 -> {
                        // A statistic is sent on every tap, before the dialog opens.
                        VisioglobeTopCampusStatSender().send(requireContext())
                        getVisioglobeDialog().show()
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner)

        mapview = binding.visioglobe
        mapview.setLifeCycleListener(VisioglobeListener(mapview, args.place))
        // first() needs visioglobeInfo to hold at least one entry, because an empty list throws
        // NoSuchElementException.
        loadMap(args.visioglobeInfo.first().hash)

        return binding.root
    }

    private fun loadMap(hash: String) {
        // The hash and the no-download-prompt flag are set before loadMap, which then loads the
        // map named by this hash.
        mapview.setMapHash(hash)
        mapview.setPromptUserToDownloadMap(false)
        mapview.loadMap()
    }

    override fun onResume() {
        super.onResume()
        mapview.onResume()
    }

    override fun onPause() {
        Log.d(TAG, "onPause: ")
        // The map is paused before super.onPause, the reverse of the order in onResume.
        mapview.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // The map is unloaded and then disposed with its view, so it is still there when the
        // fragment comes back from the background.
        mapview.unloadMap()
        mapview.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "VisioMoveWithSelectionFragment"
    }
}
