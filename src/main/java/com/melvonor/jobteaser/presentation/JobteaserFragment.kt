/*
 * Hosts a tabbed ViewPager2 of job teaser pages, with one page for each entry in the arguments'
 * arrayType list. The arguments come from the fragment's bundle or, if that fails, from the
 * NavController. The page-change callback sends a click statistic the first time each page is
 * selected and records this in a per-page flag array. Tabs appear only when there is more than one
 * page. onDestroyView releases the callback, the adapter, the binding and the tab mediator.
 */
package com.melvonor.jobteaser.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.jobteaser.R
import com.melvonor.jobteaser.databinding.JobteaserLayoutBinding
import com.melvonor.jobteaser.presentation.adapter.JobteaserViewPagerAdapter
import com.melvonor.jobteaser.presentation.models.JobteaserType
import com.melvonor.jobteaser.utils.navargs.JobteaserFragmentArgs
import com.melvonor.jobteaser.utils.statistic.JobteaserClickEventsStatSender
import com.melvonor.jobteaser.utils.statistic.JobteaserClickOffersStatSender
import com.google.android.material.tabs.TabLayoutMediator

internal class JobteaserFragment : Fragment() {

  companion object {
    private const val TAG = "JobteaserFragment"

    fun newInstanceDashboard(args: JobteaserFragmentArgs): JobteaserFragment {
      return JobteaserFragment().also {
        it.arguments = args.toBundle()
      }
    }

  }

  private var _binding: JobteaserLayoutBinding? = null
  private var tabLayoutMediator: TabLayoutMediator? = null

  /**
   * Falls back to the NavController when fromBundle rejects the bundle with
   * IllegalArgumentException.
   */
  private val args: JobteaserFragmentArgs by lazy {
    return@lazy try {
      JobteaserFragmentArgs.fromBundle(arguments)
    } catch (ex: IllegalArgumentException) {
      JobteaserFragmentArgs.fromNavController(this.findNavController())
    }
  }

  /**
   * Holds one flag per page, all false at the start; a true flag means that page's statistic was
   * already sent.
   */
  private val canSendStat: BooleanArray by lazy {
    BooleanArray(args.arrayType.size)
  }


  private val binding get() = _binding!!

  private val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      // Sends a statistic only when it is enabled, outside the dashboard, and once per page. For
      // example, selecting page 1, then page 0, then page 1 again sends two statistics.
      if (args.isAbleToSendDisplayEventStatus && args.isDashboardFragment.not() && canSendStat[position].not()) {
        when (args.arrayType[position]) {
          JobteaserType.EVENTS -> JobteaserClickEventsStatSender().send()
          JobteaserType.OFFERS -> JobteaserClickOffersStatSender().send()
        }
        canSendStat[position] = true
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ConstraintLayout {
    _binding = JobteaserLayoutBinding.inflate(inflater, container, false)

    // When isNotInstanceOf is true for the NavController and this is not the dashboard, the layout
    // is returned without setting up the pager.
    if (JobteaserFragmentArgs.isNotInstanceOf(findNavController()) && args.isDashboardFragment.not()) {
      return binding.root
    }

    setupViewPager()

    return binding.root
  }

  private fun setupViewPager() {
    // configuration
    binding.viewPager.apply {
      adapter = JobteaserViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, args)
      offscreenPageLimit = 1
      registerOnPageChangeCallback(onPageChangeCallback)
    }

    // A single page needs no tabs, so the tab bar is hidden and no mediator is created.
    if (args.arrayType.size == 1) {
      binding.tabLayoutCardView.visibility = View.GONE
    } else {
      tabLayoutMediator = TabLayoutMediator(
        binding.tabLayout,
        binding.viewPager
      ) { tab, position ->
        tab.text = when (args.arrayType[position]) {
          JobteaserType.EVENTS -> getString(R.string.events_label)
          JobteaserType.OFFERS -> getString(R.string.offers_label)
        }
      }.also {
        it.attach()
      }
    }
  }

  override fun onDestroyView() {
    // Runs before _binding is cleared, because the binding getter throws once _binding is null.
    binding.viewPager.apply {
      unregisterOnPageChangeCallback(onPageChangeCallback)
      adapter = null
    }

    _binding = null
    tabLayoutMediator?.detach()
    tabLayoutMediator = null
    super.onDestroyView()
  }
}
