/*
 * Shows an onboarding pager containing only the argument pages the user has not already seen, then
 * finishes with a result. onCreate postpones the enter transition, wires the buttons and the
 * page-change callback, and observes viewModel.oldPages. displayData filters the pages against
 * that list and either finishes at once with RESULT_OK or installs the adapter and indicator and
 * resumes the transition. updateNextButton turns the next button into a finish button on the last
 * page. closeOnClickListener passes displayPages to viewModel.addAll before finishing, so it
 * relies on displayData having filled displayPages.
 */
package com.melvonor.lib.onboarding.presentation

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.viewpager2.widget.ViewPager2
import com.melvonor.core.presentation.CoreActivity
import com.melvonor.lib.onboarding.R
import com.melvonor.lib.onboarding.databinding.ActivityOnboardingBinding
import com.melvonor.lib.onboarding.presentation.adapter.OnBoardingViewPagerAdapter
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageType
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageUi
import com.melvonor.lib.onboarding.presentation.viewmodel.OnBoardingViewModel
import com.melvonor.lib.onboarding.presentation.viewmodel.factory.OnBoardingViewModelFactory
import com.melvonor.lib.onboarding.utils.navargs.OnBoardingActivityArgs
import com.melvonor.lib.onboarding.utils.statistic.OnBoardingCloseStatSender
import com.melvonor.lib.onboarding.utils.statistic.OnBoardingFinishStatSender
import com.melvonor.lib.onboarding.utils.statistic.OnBoardingOpeningStatSender
import com.google.android.material.color.MaterialColors

class OnBoardingActivity : CoreActivity() {

    companion object {
        private const val TAG = "OnBoardingActivity"
    }

    override val themeId = com.melvonor.core.R.style.AppTheme

    override lateinit var binding: ActivityOnboardingBinding

    /**
     * Built by the factory with this activity as context; the viewModels delegate keeps the same
     * instance across configuration changes.
     */
    private val viewModel by viewModels<OnBoardingViewModel> {
        OnBoardingViewModelFactory(
            context = this
        )
    }


    private val args: OnBoardingActivityArgs by lazy {
        OnBoardingActivityArgs.fromBundle(intent.extras)
    }
    private val pages: List<OnBoardingPageUi> by lazy {
        args.pages
    }

    /**
     * Pages actually shown, replaced on each displayData call and empty before the first one. The
     * page callback compares against its size to find the last position, and closing saves its
     * contents.
     */
    private var displayPages = arrayListOf<OnBoardingPageUi>()

    /**
     * Pads the root by the system bar insets so the content clears the status and navigation bars,
     * and returns the insets unchanged.
     */
    override val onApplyWindowInsetsListener = OnApplyWindowInsetsListener { _, windowInsets ->
        val inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.root.apply {
            updatePadding(
                top = inset.top,
                bottom = inset.bottom
            )
        }
        windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate; the transition resumes only in displayData when there are
        // pages to show, on the root's next pre-draw.
        supportPostponeEnterTransition()
        super.onCreate(savedInstanceState)
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        OnBoardingOpeningStatSender().send()

        binding.closeButton.setOnClickListener {
            OnBoardingCloseStatSender().send()
            closeOnClickListener.onClick(it)
        }

        binding.viewPager.let {


            it.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    binding.pageIndicator.onPageSelected(
                        position = position,
                        scale = true
                    )

                    binding.prevButton.visibility = if (position > 0) View.VISIBLE else View.GONE
                    // With 3 displayed pages, position 2 turns next into finish, and going back to
                    // position 1 restores next.
                    updateNextButton(position == displayPages.size - 1)
                }
            })
        }

        binding.prevButton.apply {
            setOnClickListener(prevOnClickListener)
            // Hidden at first because the pager starts at position 0.
            visibility = View.GONE
        }



        // Each emission reruns displayData, which rebuilds the adapter and indicator from the
        // latest seen list.
        viewModel.oldPages.observe(this, this::displayData)


        // Back moves one page back and cancels only from the first page. The callback stays
        // enabled, so system back never finishes directly from a later page.
        onBackPressedDispatcher.addCallback {
            if (binding.viewPager.currentItem != 0) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            }
            else {
                finishWithResult(Activity.RESULT_CANCELED)
            }
        }
    }

    /**
     * A null resultCode skips setResult and keeps any result already set.
     */
    private fun finishWithResult(resultCode: Int? = null) {
        resultCode?.let { setResult(it) }
        supportFinishAfterTransition()
    }


    private fun displayData(oldPages: List<OnBoardingPageUi>) {
        // Only the pages the user has not seen yet
        val onBoardingListToDisplay = pages.filter { page -> oldPages.none { it.id == page.id } }

        // With argument pages A and B and oldPages B and A, nothing remains, so the activity
        // finishes with RESULT_OK without showing the pager.
        if (onBoardingListToDisplay.isEmpty()) {
            finishWithResult(Activity.RESULT_OK)
        }
        else {
            binding.root.apply {
                doOnPreDraw { supportStartPostponedEnterTransition() }
                // The root is made visible only on this branch.
                isVisible = true
            }

            // Covers a single remaining page, where the only position is also the last one, so the
            // button shows finish straight away.
            updateNextButton(onBoardingListToDisplay.size == 1)

            binding.viewPager.adapter = OnBoardingViewPagerAdapter(
                fm = supportFragmentManager,
                lifecycle = lifecycle,
                pages = onBoardingListToDisplay
            )


            displayPages = ArrayList(onBoardingListToDisplay)

            binding.pageIndicator.apply {
                setPageCountWithArrayOfIconsRes(
                    onBoardingListToDisplay.map {
                        // PRESENTATION pages get the info icon, and every other type gets the
                        // settings icon.
                        if (it.pageType != OnBoardingPageType.PRESENTATION)
                            com.melvonor.core.R.drawable.ic_settings
                        else
                            com.melvonor.core.R.drawable.ic_outline_info
                    }
                        .toTypedArray()
                )

                // The arrow colour comes from the colorOnPrimarySurface theme attribute. The
                // string only names the attribute in the exception MaterialColors throws if it
                // cannot be resolved.
                setArrowColor(
                    MaterialColors.getColor(
                        binding.root.context,
                        com.google.android.material.R.attr.colorOnPrimarySurface,
                        "colorOnSurface"
                    )
                )

            }
        }
    }

    /**
     * Each call replaces the click listener, so only one behaviour is active at a time.
     */
    private fun updateNextButton(isFinish: Boolean) {
        binding.nextButton.apply {
            if (isFinish) {
                setText(R.string.onboarding_close_button)
                setOnClickListener {
                    OnBoardingFinishStatSender().send()
                    closeOnClickListener.onClick(it)
                }
            }
            else {
                setText(R.string.onboarding_next_button)
                setOnClickListener(nextOnClickListener)
            }
        }
    }

    private val nextOnClickListener = View.OnClickListener {
        binding.viewPager.let {
            // A step is ignored while a view animation on the pager is still running.
            if (it.animation == null || it.animation.hasEnded()) {
                it.currentItem = it.currentItem + 1
            }
        }
    }

    private val prevOnClickListener = View.OnClickListener {
        binding.viewPager.let {
            if (it.animation == null || it.animation.hasEnded()) {
                it.currentItem = it.currentItem - 1
            }
        }
    }

    /**
     * Shared by the close and finish buttons. It marks every displayed page as seen, including
     * ones the user skipped, so the next displayData filters them out. It then finishes with
     * RESULT_OK.
     */
    private val closeOnClickListener = View.OnClickListener {
        if (displayPages.isNotEmpty()) {
            viewModel.addAll(displayPages)
        }
        finishWithResult(Activity.RESULT_OK)
    }

}
