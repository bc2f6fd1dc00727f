/*
 * Hosts the Social pages in a ViewPager2 with a TabLayout, taking the tab list, login config and a
 * statistics flag from the navigation arguments. setupViewPager builds the adapter, registers the
 * page callback and, for more than one tab, attaches a TabLayoutMediator; onDestroyView releases
 * each of these. On each page selection the callback tells every live page whether it is now
 * selected and, at most once per tab position, sends a Facebook, YouTube or Twitter click
 * statistic.
 */
package com.melvonor.social.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.facebook.utils.statistic.SocialFacebookClickStatSender
import com.melvonor.social.databinding.SocialFragmentBinding
import com.melvonor.social.presentation.adapter.SocialViewPagerAdapter
import com.melvonor.social.presentation.models.SocialFragmentType
import com.melvonor.social.utils.navargs.SocialArgsType
import com.melvonor.social.utils.navargs.SocialFragmentArgs
import com.melvonor.twitter.utils.statistic.SocialTwitterClickStatSender
import com.melvonor.youtube.utils.statistic.SocialYoutubeClickStatSender
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Main fragment for Social menu
 * Contains a TabLayout and ViewPager2 to swipe through the pages
 */
class SocialFragment : Fragment() {

    private var _binding: SocialFragmentBinding? = null
    private val binding get() = _binding!!
    private var tabLayoutMediator: TabLayoutMediator? = null

    private val args: SocialFragmentArgs by lazy {
        SocialFragmentArgs.fromNavController(findNavController())
    }
    /**
     * Lazy, so args are read on first use and the list then stays fixed for the fragment instance.
     */
    private val tabs: List<SocialArgsType> by lazy {
        args.tabs
    }
    private var _viewPagerAdapter: SocialViewPagerAdapter? = null
    private val viewPagerAdapter: SocialViewPagerAdapter get() = _viewPagerAdapter!!
    /**
     * One flag per tab position, sized from tabs; it lives on the fragment, not the view, so a
     * recreated view does not resend statistics.
     */
    private val eventSentForTab: BooleanArray by lazy {
        BooleanArray(tabs.size)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SocialFragmentBinding.inflate(inflater, container, false)
        setupViewPager()
        return binding.root
    }

    override fun onDestroyView() {
        // The callback is removed first, while binding is still set, so it cannot run after
        // _viewPagerAdapter is cleared, when viewPagerAdapter would throw.
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager.adapter = null
        _viewPagerAdapter = null
        _binding = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    private fun setupViewPager() {
        _viewPagerAdapter = SocialViewPagerAdapter(
            fragmentManager = childFragmentManager,
            lifecycle = viewLifecycleOwner.lifecycle,
            loginConfig = args.loginConfig,
            tabs = tabs
        )
        binding.viewPager.apply {
            adapter = viewPagerAdapter
            registerOnPageChangeCallback(onPageChangeCallback)
        }

        // More than three tabs scroll, e.g. four tabs scroll while three share the width.
        binding.tabLayout.tabMode =
            if (tabs.size > 3) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED

        // With one tab the strip is hidden and no mediator is created, so tabLayoutMediator stays
        // null.
        if (tabs.size == 1) {
            binding.tabLayoutCardView.visibility = View.GONE
        } else {
            tabLayoutMediator = TabLayoutMediator(
                binding.tabLayout, binding.viewPager
            ) { tab, position ->
                tab.text = tabs[position].displayName
            }.also {
                it.attach()
            }
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Entries may be null and pages without a view are skipped; selecting position 1 sends
            // true to page 1 and false to every other live page.
            viewPagerAdapter.fragments.forEachIndexed { index, page ->
                page?.takeIf { (it as Fragment).view != null }?.onPageSelectionChanged(index == position)
            }
            if (args.isAbleToSendDisplayEventStatus && !eventSentForTab[position]) {
                when (tabs[position].type) {
                    SocialFragmentType.FACEBOOK -> {
                        SocialFacebookClickStatSender().also {
                            it.send(requireContext())
                        }
                    }
                    SocialFragmentType.YOUTUBE -> {
                        SocialYoutubeClickStatSender().also {
                            it.send(requireContext())
                        }
                    }
                    SocialFragmentType.TWITTER -> {
                        SocialTwitterClickStatSender().also {
                            it.send(requireContext())
                        }
                    }
                    else ->{}
                }
                // Set even for types with no sender, so each position is checked once; swiping
                // 0→1→0 sends a Facebook statistic at position 0 only the first time.
                eventSentForTab[position] = true
            }
        }
    }

}
