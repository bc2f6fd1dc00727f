/*
 * Mutable model of one onboarding page, combining text, an optional logo and presentation enums
 * for page kind and visibility.
 */
package com.melvonor.lib.onboarding.domain.models

import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageType
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageVisibility

data class OnBoardingPage(
    var id: String,
    var type: String,
    var title: String,
    var description: String,
    var logo: Int?,
    var pageType: OnBoardingPageType? = OnBoardingPageType.PRESENTATION,
    var pageVisibility: OnBoardingPageVisibility? = OnBoardingPageVisibility.ALL,
    var presentationHeight: Int = 160,
    var prefFuncText: String? = null
)
