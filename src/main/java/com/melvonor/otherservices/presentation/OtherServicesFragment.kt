/*
 * Shows a header logo and a two-column grid of service tiles, all set up from navigation arguments
 * read through the NavController. onCreate may send a display statistic. onCreateView inflates the
 * binding, passes the argument list to the adapter and styles the logo. onDestroyView detaches the
 * adapter and drops the binding. Every argument read is guarded by
 * OtherServicesFragmentArgs.isInstanceOf, so when those args don't apply the grid stays empty and
 * the logo is left as inflated.
 */
package com.melvonor.otherservices.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.toPx
import com.melvonor.otherservices.databinding.OtherServicesLayoutBinding
import com.melvonor.otherservices.presentation.adapter.OtherServicesAdapter
import com.melvonor.otherservices.presentation.models.OtherServicesListUi
import com.melvonor.otherservices.utils.navargs.OtherServicesFragmentArgs
import com.melvonor.otherservices.utils.statistic.OthersServicesClickStatSender
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.CornerFamily

class OtherServicesFragment : Fragment() {

    companion object {
        private const val TAG = "OtherServicesFragment"
    }

    private var _binding: OtherServicesLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * from the !! check.
     */
    private val binding get() = _binding!!

    /**
     * Read lazily on first use, and callers check isInstanceOf before touching it.
     */
    private val args by lazy { OtherServicesFragmentArgs.fromNavController(findNavController()) }

    /**
     * Lazy so requireActivity runs only once attached; the adapter then outlives each view and is
     * reused when the view is recreated.
     */
    private val otherServicesAdapter by lazy {
        OtherServicesAdapter(Navigation.findNavController(requireActivity(), com.melvonor.core.R.id.nav_host_fragment))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Done in onCreate, so coming back from the back stack, which recreates only the view,
        // doesn't send the statistic again.
        if (OtherServicesFragmentArgs.isInstanceOf(findNavController()) && args.isAbleToSendDisplayEventStatus) {
            OthersServicesClickStatSender().send(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): NestedScrollView {
        _binding = OtherServicesLayoutBinding.inflate(inflater, container, false)

        if (OtherServicesFragmentArgs.isInstanceOf(findNavController())) {
            displayOtherServicesResult(args.otherServicesListUi)
        }

        if (OtherServicesFragmentArgs.isInstanceOf(findNavController())) binding.otherServicesLogo.apply {
            // A blank logoUri such as "  " fails takeIf and falls back to args.logo.
            displayImage(args.logoUri?.takeIf { it.isNotNullOrBlank() }?.toUri() ?: args.logo)

            if (!args.isLogoRoundedCorner) {
                // Zero-dp corners square the logo when rounding is turned off.
                shapeAppearanceModel = shapeAppearanceModel.toBuilder().setAllCorners(CornerFamily.ROUNDED, Dp(0).toPx()).build()
            }

            if (args.hasLogoBackground) {
                // The string only names the attribute in the error MaterialColors raises if the
                // theme lacks it.
                setBackgroundColor(MaterialColors.getColor(requireContext(), com.google.android.material.R.attr.colorSurface, "colorSurface"))
            }
        }

        binding.otherServicesRecyclerview.apply {
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            adapter = otherServicesAdapter
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives on in the fragment, so it is detached first to let the old
        // RecyclerView go.
        binding.otherServicesRecyclerview.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun displayOtherServicesResult(otherServicesListUi: OtherServicesListUi) {
        // submitList diffs against the previous list using OtherServicesUi.DIFF_UTIL.
        otherServicesAdapter.submitList(otherServicesListUi.filterNotNull())
    }
}
