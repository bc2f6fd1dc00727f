/*
 * Converts an onboarding page between the domain model and the UI model in either direction by
 * passing the same eight properties positionally to the other type's constructor.
 */
package com.melvonor.lib.onboarding.presentation.mapper

import com.melvonor.lib.onboarding.domain.models.OnBoardingPage
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageUi

object OnBoardingPageDomainMapper {
    fun mapFromDomain(page: OnBoardingPage) = with(page) {
        OnBoardingPageUi(id, type, title, description, logo, pageType, pageVisibility, presentationHeight)
    }

    fun mapToDomain(page: OnBoardingPageUi) = with(page) {
        OnBoardingPage(id, type, title, description, logo, pageType, pageVisibility, presentationHeight)
    }
}
