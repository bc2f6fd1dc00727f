/*
 * Domain contract with the repository's three operations: observe the pages, save a list, clear
 * them.
 */
package com.melvonor.lib.onboarding.domain.usecases

import androidx.lifecycle.LiveData
import com.melvonor.lib.onboarding.domain.models.OnBoardingPage

interface OnBoardingUseCase {
    fun getAll(): LiveData<List<OnBoardingPage>>
    fun save(pages: List<OnBoardingPage>)
    fun clearAll()
}
