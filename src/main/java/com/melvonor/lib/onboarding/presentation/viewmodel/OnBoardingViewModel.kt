/*
 * Connects stored onboarding pages to the UI. Pages from the use case come in as domain models and
 * are exposed as UI models. UI pages are mapped back to domain models before they are saved.
 */
package com.melvonor.lib.onboarding.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.melvonor.lib.onboarding.domain.models.OnBoardingPage
import com.melvonor.lib.onboarding.domain.usecases.OnBoardingUseCase
import com.melvonor.lib.onboarding.presentation.mapper.OnBoardingPageDomainMapper
import com.melvonor.lib.onboarding.presentation.model.OnBoardingPageUi

class OnBoardingViewModel(private val useCase: OnBoardingUseCase) : ViewModel() {

    private val allPages: LiveData<List<OnBoardingPage>> = useCase.getAll()

    val oldPages: LiveData<List<OnBoardingPageUi>> =
        allPages.map { pages -> pages.map { OnBoardingPageDomainMapper.mapFromDomain(it) } }

    /**
     * Emits true when some page in allNew has an id missing from the stored pages. For example,
     * stored ids [1,2] and new ids [2,3] give true. The check reruns whenever the stored list
     * emits.
     */
    fun hasUnreadPages(allNew: List<OnBoardingPageUi>) =
        oldPages.map { oldPages -> allNew.filter { newPage -> oldPages.none { oldPage -> newPage.id == oldPage.id } }.isNotEmpty() }

    fun addAll(pages: List<OnBoardingPageUi>) {
        useCase.save(pages.map { OnBoardingPageDomainMapper.mapToDomain(it) })
    }
}
