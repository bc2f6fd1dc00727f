/*
 * Shows a tab strip over a ViewPager2 whose pages come from the navigation arguments' tabs list,
 * each page built by QuickAccessDirectoryViewPagerAdapter with the same argument bundle.
 * onCreateView inflates the binding and, depending on isNotInstanceOf, wires the pager and labels
 * the tabs through a TabLayoutMediator; onDestroyView undoes that wiring.
 */
package com.melvonor.quickaccessdirectory.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.melvonor.quickaccessdirectory.R
import com.melvonor.quickaccessdirectory.databinding.QuickAccessDirectoryLayoutBinding
import com.melvonor.quickaccessdirectory.presentation.adapter.QuickAccessDirectoryViewPagerAdapter
import com.melvonor.quickaccessdirectory.presentation.models.QuickAccessDirectoryFragmentType
import com.melvonor.quickaccessdirectory.utils.navargs.QuickAccessDirectoryFragmentArgs
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Fragment display a tab layout which contains client contacts and the directory
 */
class QuickAccessDirectoryFragment : Fragment() {

    /**
     * Read lazily on first use, so the fragment must be reachable from a NavController by then.
     */
    private val args: QuickAccessDirectoryFragmentArgs by lazy {
        QuickAccessDirectoryFragmentArgs.fromNavController(findNavController())
    }

    private var _binding: QuickAccessDirectoryLayoutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created anew for each view in setupViewPager. Every tab fragment receives the same nav-args
     * bundle, and args.tabs fixes both the page count and the page order.
     */
    private val quickAccessAdapter: QuickAccessDirectoryViewPagerAdapter
        get() = QuickAccessDirectoryViewPagerAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle,
            parentBundle = args.toBundle(),
            tabs = args.tabs
        )

    /**
     * Stays null when there is only one tab, so detach is then skipped.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = QuickAccessDirectoryLayoutBinding.inflate(inflater, container, false)

        // The pager is wired only when isNotInstanceOf returns false; otherwise the inflated
        // layout is returned with no adapter and no tab labels.
        if (!QuickAccessDirectoryFragmentArgs.isNotInstanceOf(findNavController())) {
            setupViewPager()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter comes before nulling _binding because binding throws once it is
        // null.
        binding.viewPager.adapter = null
        _binding = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            adapter = quickAccessAdapter
            // With state saving off, the pager does not restore its own saved state, so a
            // recreated view starts from the fresh adapter.
            isSaveEnabled = false
        }

        // A single tab hides the whole tab card, e.g. tabs [SEARCH] shows only the directory page.
        if (args.tabs.size == 1) {
            binding.tabLayoutCardView.visibility = View.GONE
        } else {
            tabLayoutMediator = TabLayoutMediator(
                binding.tabLayout, binding.viewPager
            ) { tab, position ->
                tab.text = when (args.tabs[position]) {
                    QuickAccessDirectoryFragmentType.CONTACT -> {
                        getString(R.string.contact_label)
                    }
                    QuickAccessDirectoryFragmentType.SEARCH -> {
                        getString(com.melvonor.directory.R.string.directory_search)
                    }
                }
            }.also { it.attach() }
        }
    }
}
