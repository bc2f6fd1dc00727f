/*
 * Passes the quick-access use case and QuickAccessDomainMapper to BaseViewModel, then re-exposes
 * the base's success and failure streams under screen-specific names.
 */
package com.melvonor.quickaccess.presentation.viewmodels

import androidx.lifecycle.LiveData
import com.melvonor.core.presentation.viewmodels.BaseViewModel
import com.melvonor.quickaccess.domain.models.QuickAccess
import com.melvonor.quickaccess.domain.usecases.QuickAccessUseCase
import com.melvonor.quickaccess.presentation.mappers.QuickAccessDomainMapper
import com.melvonor.quickaccess.presentation.models.QuickAccessUi

class QuickAccessContactViewModel(
    useCase: QuickAccessUseCase
) : BaseViewModel<List<QuickAccess>, List<QuickAccessUi>>(useCase, QuickAccessDomainMapper) {

    /**
     * Typed as LiveData, so observers cannot post values through this property.
     */
    val onQuickAccess: LiveData<List<QuickAccessUi>>
        get() = onDataSuccess

    val onQuickAccessFail: LiveData<Pair<Int, String>>
        get() = onDataFail
}
