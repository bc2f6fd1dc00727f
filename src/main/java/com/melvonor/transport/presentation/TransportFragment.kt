/*
 * Screen for picking a campus and showing that campus's transport types as ViewPager pages.
 * Selecting a campus in the view model triggers loading its types. The loaded types then rebuild
 * the pager adapter and the TabLayout mediator. Navigation arguments supply parallel arrays of
 * campus names and URLs, the remote config, and the login config used for token refresh. The
 * binding and the mediator exist only between onCreateView and onDestroyView.
 */
package com.melvonor.transport.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.transport.R
import com.melvonor.transport.databinding.TransportLayoutBinding
import com.melvonor.transport.presentation.adapter.TransportViewPagerAdapter
import com.melvonor.transport.presentation.models.TransportFragmentType
import com.melvonor.transport.presentation.viewmodels.TransportViewModel
import com.melvonor.transport.presentation.viewmodels.factories.TransportViewModelFactory
import com.melvonor.transport.utils.navargs.TransportFragmentArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The campus selector above one tab per transport type of the chosen campus.
 */
class TransportFragment : Fragment() {

    /**
     * Lazy, because findNavController needs the fragment to be attached to a navigation host.
     */
    private val args: TransportFragmentArgs by lazy {
        TransportFragmentArgs.fromNavController(findNavController())
    }

    /**
     * Scoped to this fragment through ViewModelProvider, so the selected campus outlives a view
     * recreation as long as the fragment instance lives.
     */
    private val viewModel: TransportViewModel by lazy {
        ViewModelProvider(
            this,
            TransportViewModelFactory(
                requireContext(),
                args.remoteConfigObject,
                RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
            )
        ).get(TransportViewModel::class.java)
    }

    private var _binding: TransportLayoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Kept so the previous mediator can be detached before a new adapter is set, and again when
     * the view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TransportLayoutBinding.inflate(inflater, container, false)
        binding.transportV2CampusDialogSelectorDialog.setOnClickListener { showCampusDialog() }

        // Each campus change updates the selector label and requests the types for that campus
        // URL.
        viewModel.campus.observe(viewLifecycleOwner) { (name, url) ->
            binding.transportV2CampusDialogSelectorDialog.text = name
            viewModel.getTransportTypes(url)
        }
        // The types arrive together with the campus URL they were loaded for, and that URL is
        // handed to every page.
        viewModel.onTransportType.observe(viewLifecycleOwner) { (campusUrl, types) ->
            setupViewPager(campusUrl, types)
        }
        // Failures are only logged, using the second element of the error pair, so the current
        // pages stay as they were.
        viewModel.onTransportFail.observeError(requireActivity(), viewLifecycleOwner) { error ->
            Log.w(TAG, error.second)
        }
        // Only the first creation selects a default campus; after a view recreation the campus
        // observer above receives the retained value again. The arrays must not be empty, because
        // first() throws on an empty list.
        if (viewModel.campus.value == null) {
            viewModel.selectCampus(args.arrayCampusName.first(), args.arrayCampusUrl.first())
        }
        return binding.root
    }

    private fun showCampusDialog() {
        // which indexes both arrays, so names and URLs must be in the same order and have the same
        // length.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.transport_switch_campus)
            .setItems(args.arrayCampusName.toTypedArray()) { _, which ->
                viewModel.selectCampus(args.arrayCampusName[which], args.arrayCampusUrl[which])
            }
            .show()
    }

    /**
     * Known types get a tab each, in TransportFragmentType order; a campus without any gets the
     * single "@default" page and no tab bar.
     */
    private fun setupViewPager(campusUrl: String, types: List<String>) {
        // The order comes from the enum, not from the server list, so a type the server repeats
        // still gives only one tab and unknown strings are ignored.
        val tabs = TransportFragmentType.values().filter { it.value in types }
            .ifEmpty { listOf(TransportFragmentType.DEFAULT) }
        // The old mediator is detached first so it stops following the pager before the adapter is
        // replaced.
        tabLayoutMediator?.detach()
        // A fresh adapter for each campus, so that every page binds to the new campus URL.
        binding.viewPager.adapter = TransportViewPagerAdapter(
            this, childFragmentManager, viewLifecycleOwner.lifecycle, tabs, campusUrl
        )
        // A single page, including the DEFAULT fallback, hides the tab bar; two or more pages show
        // it.
        binding.tabLayoutContainer.isVisible = tabs.size > 1
        // Labels are taken from tabs by position, which matches the page order given to the
        // adapter.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (tabs[position]) {
                // The four known types use localized strings, and any other type, such as DEFAULT,
                // shows its raw value.
                TransportFragmentType.BUS -> getString(R.string.transport_type_bus)
                TransportFragmentType.METRO -> getString(R.string.transport_type_metro)
                TransportFragmentType.RER -> getString(R.string.transport_type_rer)
                TransportFragmentType.TRAM -> getString(R.string.transport_type_tram)
                else -> tabs[position].value
            }
        }.also { it.attach() }
    }

    /**
     * The steps run in this order: the mediator is detached and the adapter cleared while the
     * binding still exists, then the binding is dropped so the destroyed view is not kept.
     */
    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding.viewPager.adapter = null
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "TransportFragment"
    }
}
