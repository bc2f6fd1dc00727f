/*
 * Converts between stored OnBoardingPageModel rows and domain OnBoardingPage objects around the
 * local service, copying the same eight fields in each direction. getAll stays live, re-mapping
 * the list on each emission.
 */
package com.melvonor.lib.onboarding.data.repositories

import androidx.lifecycle.map
import com.melvonor.lib.onboarding.data.datalocale.models.OnBoardingPageModel
import com.melvonor.lib.onboarding.data.datalocale.services.OnBoardingLocalService
import com.melvonor.lib.onboarding.domain.boundaries.OnBoardingRepository
import com.melvonor.lib.onboarding.domain.models.OnBoardingPage

class OnBoardingRepositoryImpl(private val localService: OnBoardingLocalService) : OnBoardingRepository {

    override fun getAll() = localService.getAll().map { pages ->
        pages.map { OnBoardingPage(it.id, it.type, it.title, it.description, it.logo, it.pageType, it.pageVisibility, it.presentationHeight) }
    }

    override fun save(pages: List<OnBoardingPage>) = localService.save(
        pages.map { OnBoardingPageModel(it.id, it.type, it.title, it.description, it.logo, it.pageType, it.pageVisibility, it.presentationHeight) }
    )

    override fun clearAll() = localService.clearAll()
}
