/*
 * Base dashboard screen that shows a header card and a ViewPager2 of child pages with icon tabs.
 * Each subclass supplies the pages through getFragmentData. onCreateView inflates the binding,
 * loads the page map and sizes eventSentForTab to match it. It then fills the card, builds the
 * pager and tabs, and finally calls migrationV2. The map's iteration order sets each page's
 * position, so tab icons, badges and runByFragment all depend on that order. onDestroyView
 * releases the pager, the map, the binding and the tab mediator.
 */
package com.melvonor.dashboard.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.setTextOrGone
import com.melvonor.core.extensions.sizeOrEmpty
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.toPx
import com.melvonor.dashboard.databinding.FragmentDashboardLayoutBinding
import com.melvonor.dashboard.presentation.adapters.DashboardViewPagerAdapter
import com.melvonor.dashboard.presentation.viewmodels.DashboardViewModel
import com.melvonor.dashboard.presentation.viewmodels.factories.DashboardViewModelFactory
import com.melvonor.dashboard.tools.navargs.DashboardFragmentArgs
import com.melvonor.dashboard.tools.statistic.DashboardClickStatSender
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.CornerFamily
import com.google.android.material.tabs.TabLayoutMediator

abstract class BaseDashboardFragment : Fragment() {

    companion object {
        private const val TAG = "BaseDashboardFragment"
    }

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * a NullPointerException.
     */
    private var _binding: FragmentDashboardLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy, so the first read fixes the value. It uses the fragment's arguments bundle, or else
     * the arguments of the current navigation destination when the fragment has none.
     */
    val args: DashboardFragmentArgs by lazy {
        arguments?.let { DashboardFragmentArgs.fromBundle(it) }
            ?: DashboardFragmentArgs.fromArguments(findNavController().currentDestination?.arguments)
    }

    /**
     * Activity-scoped, so every fragment in the same activity shares this view model.
     */
    private val viewModel: DashboardViewModel by activityViewModels { DashboardViewModelFactory(requireContext()) }

    /**
     * Keys are drawable resource ids used as tab icons, and values are the page fragments. A
     * page's position is its index in the map's iteration order.
     */
    var fragmentsData: MutableMap<Int, Fragment>? = null
    /**
     * Needed because isSaveEnabled is false, so ViewPager2 does not keep its own current page
     * across view recreation; onViewStateRestored reapplies this index.
     */
    private var selectedIndex = 0
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedIndex = position
            onDashboardPageSelected(position)
        }
    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * One flag per page. It is replaced in every onCreateView, so all flags reset whenever the
     * view is recreated.
     */
    var eventSentForTab = booleanArrayOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than once per view. The statistic is sent only
        // when the navigation check passes and the argument flag allows it.
        if (DashboardFragmentArgs.isInstanceOf(findNavController())
            && args.isAbleToSendDisplayEventStatus
        ) DashboardClickStatSender().send()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (binding.viewPager.currentItem != selectedIndex) {
            // Passing false jumps straight to the page with no scroll animation.
            binding.viewPager.setCurrentItem(selectedIndex, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDashboardLayoutBinding.inflate(inflater, container, false)
        fragmentsData = getFragmentData()
        eventSentForTab = BooleanArray(fragmentsData.sizeOrEmpty())
        setupCard()
        setupViewPager()
        // Called last, after the card and pager already exist.
        migrationV2()
        return binding.root
    }

    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        // Removing the adapter lets the pager release its child fragments before the map holding
        // them is cleared.
        binding.viewPager.adapter = null
        fragmentsData?.clear()
        _binding = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        super.onDestroyView()
    }

    private fun setupCard() {
        // Uses logoUri when it is not blank, and otherwise falls back to logo.
        binding.schoolIconImageView.displayImage(
            args.logoUri?.takeIf { it.isNotNullOrBlank() }?.toUri() ?: args.logo
        )

        // Square corners are set only when rounded corners are not requested.
        if (!args.isLogoRoundedCorner) {
            binding.schoolIconImageView.shapeAppearanceModel =
                binding.schoolIconImageView.shapeAppearanceModel.toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, Dp(0).toPx())
                    .build()
        }

        if (args.hasLogoBackground)
            binding.schoolIconImageView.setBackgroundColor(
                MaterialColors.getColor(requireContext(), com.google.android.material.R.attr.colorSurface, "colorSurface")
            )

        setupUserInfo()
    }

    fun setupUserInfo() {
        binding.fullName.setTextOrGone(viewModel.userName)
        // Each program entry appears on its own line, for example two entries give two lines.
        binding.program.setTextOrGone(viewModel.userProgram.joinToString("\n"))
        binding.promotion.setTextOrGone(viewModel.userPromotion)
        binding.avatarImageView.displayImage(
            data = viewModel.userPicture,
            placeholder = ResourcesCompat.getDrawable(resources, com.melvonor.core.R.drawable.ic_account_box, null)
                ?.apply {
                    setTint(
                        MaterialColors.getColor(
                            context,
                            com.google.android.material.R.attr.colorSecondary,
                            "colorSecondary"
                        )
                    )
                }
        )
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            adapter = DashboardViewPagerAdapter(
                fragmentsData?.values?.toList().orEmpty(),
                childFragmentManager, viewLifecycleOwner.lifecycle
            )
            // Keeps up to six pages on each side of the current one alive.
            offscreenPageLimit = 6
            isSaveEnabled = false
            registerOnPageChangeCallback(onPageChangeCallback)
        }

        // Looks up the icon by position among the map keys. A position with no key leaves its tab
        // without an icon.
        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            fragmentsData?.keys?.toList()?.getOrNull(position)?.let { icon ->
                tab.icon = ContextCompat.getDrawable(requireContext(), icon)
            }
        }.apply { attach() }
    }

    abstract fun migrationV2()

    abstract fun getFragmentData(): MutableMap<Int, Fragment>

    abstract fun onDashboardPageSelected(position: Int)

    /**
     * getTabAt returns null for an index out of range, in which case nothing happens.
     */
    fun displayBadge(index: Int, value: Int) {
        binding.tabLayout.getTabAt(index)?.orCreateBadge?.number = value
    }

    fun removeBadge(index: Int) {
        binding.tabLayout.getTabAt(index)?.removeBadge()
    }

    /**
     * Finds the first page of type T and passes its index to block. If the map is null or has no
     * such page, block is not called.
     */
    inline fun <reified T : Fragment> runByFragment(block: (position: Int) -> Unit) {
        (fragmentsData?.values?.indexOfFirst { it is T } ?: -1).takeIf { it > -1 }?.let(block)
    }

    inline fun <reified T : Fragment> displayBadgeByFragment(number: Int) {
        runByFragment<T> { index ->
            if (number == 0) {
                removeBadge(index)
            } else {
                displayBadge(index, number)
            }
        }
    }
}
