package com.melvonor.lib.onboarding.presentation

import androidx.fragment.app.Fragment
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageUi
import com.melvonor.lib.onboarding.utils.navargs.OnBoardingFragmentArgs

/**
 * A page of the onboarding, given in its arguments.
 */
abstract class OnBoardingFragment : Fragment() {
    protected val onBoardingPage: OnBoardingPageUi by lazy { OnBoardingFragmentArgs.fromBundle(arguments).page }
}
