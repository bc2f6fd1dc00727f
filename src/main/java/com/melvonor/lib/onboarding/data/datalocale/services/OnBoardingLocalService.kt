/*
 * Local store of onboarding pages: observable read, save and clear, implemented over
 * OnBoardingDao.
 */
package com.melvonor.lib.onboarding.data.datalocale.services

import androidx.lifecycle.LiveData
import com.melvonor.lib.onboarding.data.datalocale.models.OnBoardingPageModel

interface OnBoardingLocalService {
    fun getAll(): LiveData<List<OnBoardingPageModel>>
    fun save(pages: List<OnBoardingPageModel>)
    fun clearAll()
}
