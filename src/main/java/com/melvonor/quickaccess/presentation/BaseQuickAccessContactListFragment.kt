/*
 * Shows a vertical list of either contacts or quick-access entries taken from the navigation
 * arguments. Contacts win when both are present, and the screen navigates up when both are empty.
 * Tapping a contact starts the details activity with a bundle built from the contact, the image
 * arguments, the current orientation and the host theme. Tapping a quick-access entry goes to
 * onMapClick, which subclasses can override. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.melvonor.quickaccess.presentation

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.presentation.CoreActivity
import com.melvonor.quickaccess.R
import com.melvonor.quickaccess.databinding.QuickAccessContactListFragmentBinding
import com.melvonor.quickaccess.presentation.adapter.ContactAdapter
import com.melvonor.quickaccess.presentation.adapter.QuickAccessAdapter
import com.melvonor.quickaccess.presentation.utils.MapUtils
import com.melvonor.quickaccess.utils.navargs.QuickAccessContactDetailsActivityArgs
import com.melvonor.quickaccess.utils.navargs.QuickAccessContactListFragmentArgs

open class BaseQuickAccessContactListFragment : Fragment() {

    /**
     * Parsed on first access and then cached for the life of the fragment instance.
     */
    val args: QuickAccessContactListFragmentArgs by lazy {
        QuickAccessContactListFragmentArgs.fromBundle(arguments)
    }

    private var _binding: QuickAccessContactListFragmentBinding? = null
    /**
     * Each view creation sets up at most one of these two adapters, and reading the other would
     * throw.
     */
    private lateinit var contactAdapter: ContactAdapter
    private lateinit var quickAccessAdapter: QuickAccessAdapter
    /**
     * Throws outside the onCreateView to onDestroyView window, because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = QuickAccessContactListFragmentBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        if (args.contacts.isNotEmpty()) {
            // The position the adapter reports becomes the details screen's id, and the second
            // callback argument is ignored.
            contactAdapter = ContactAdapter(false, args.image, args.imageUri) { contact, _, position ->
                // Orientation passed to the details screen: 1 portrait, 2 landscape, 0 otherwise
                val orientationType = when (resources.configuration.orientation) {
                    Configuration.ORIENTATION_PORTRAIT -> 1
                    Configuration.ORIENTATION_LANDSCAPE -> 2
                    else -> 0
                }
                val extras = QuickAccessContactDetailsActivityArgs(
                    contact = contact,
                    image = args.image,
                    imageUri = args.imageUri,
                    id = position,
                    orientation = orientationType,
                    titleWindow = getString(R.string.contact_label),
                    isAbleToSendDisplayEventStatus = args.isAbleToSendDisplayEventStatus,
                    themeId = (requireActivity() as? CoreActivity)?.themeId ?: R.style.AppTheme,
                )
                startActivity(Intent(requireContext(), QuickAccessContactDetailsActivity::class.java).putExtras(extras.toBundle()))
            }
            binding.recyclerView.adapter = contactAdapter
            contactAdapter.submitList(args.contacts)
        } else if (args.quickAccess.isNotEmpty()) {
            quickAccessAdapter = QuickAccessAdapter(false) {
                onMapClick(it)
            }
            binding.recyclerView.adapter = quickAccessAdapter
            quickAccessAdapter.submitList(args.quickAccess)
        } else {
            // With nothing to show, the fragment leaves this screen but still returns the inflated
            // view.
            findNavController().navigateUp()
        }
        return binding.root
    }

    open fun onMapClick(location: String) {
        MapUtils.toMap(requireContext(), location)
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still reachable, and only then is the
        // binding dropped.
        binding.recyclerView.adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "QACListActivity"
    }
}
