/*
 * Contract to observe onboarding pages as LiveData, store a page list, and erase the stored pages.
 */
package com.melvonor.lib.onboarding.domain.boundaries

import androidx.lifecycle.LiveData
import com.melvonor.lib.onboarding.domain.models.OnBoardingPage

interface OnBoardingRepository {
    fun getAll(): LiveData<List<OnBoardingPage>>
    fun save(pages: List<OnBoardingPage>)
    fun clearAll()
}
