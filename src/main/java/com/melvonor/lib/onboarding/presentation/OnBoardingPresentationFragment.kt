/*
 * Fragment that renders one presentation onboarding page. newInstance packs the page into the
 * fragment arguments, and onCreateView fills the type, title, description and logo from
 * onBoardingPage inherited from OnBoardingFragment. The view binding is held only between
 * onCreateView and onDestroyView.
 */
package com.melvonor.lib.onboarding.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvonor.core.utils.unit.Dp
import com.melvonor.core.utils.unit.roundToPx
import com.melvonor.lib.onboarding.databinding.FragmentOnboardingPresentationBinding
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageUi
import com.melvonor.lib.onboarding.utils.navargs.OnBoardingFragmentArgs

class OnBoardingPresentationFragment: OnBoardingFragment() {

    companion object {
        fun newInstance(onBoardingPage: OnBoardingPageUi) = OnBoardingPresentationFragment().apply {
            // Supply the page as an argument.
            arguments = OnBoardingFragmentArgs(onBoardingPage).toBundle()
        }
    }

    /**
     * Cleared in onDestroyView so the fragment does not keep its old views after they are
     * destroyed. Reading binding while this is null throws.
     */
    private var _binding: FragmentOnboardingPresentationBinding? = null

    // This property is only valid between onCreateView and onDestroyView.
    private val binding: FragmentOnboardingPresentationBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentOnboardingPresentationBinding.inflate(inflater, container, false)

        // Populate the UI with the data passed in
        binding.type.text = onBoardingPage.type
        binding.title.text = onBoardingPage.title
        binding.description.text = onBoardingPage.description

        // Here the Image
        binding.logo.also {
            val logo  = onBoardingPage.logo
            // A null logo leaves whatever image the layout already defines.
            if (logo != null) {
                it.setImageResource(logo)
            }

            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            // presentationHeight is read as dp and converted to pixels, capping the logo's height
            // when it is sized by constraints.
            layoutParams.matchConstraintMaxHeight = Dp(onBoardingPage.presentationHeight).roundToPx()
            // Assigning the params back makes the view request a new layout with the new cap.
            it.layoutParams = layoutParams
        }


        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, matching the inflate in onCreateView.
        _binding = null
        super.onDestroyView()
    }
}
