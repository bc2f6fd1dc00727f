/*
 * Adds no members and only fixes the type parameter of BaseUseCase to List<QuickAccess>.
 */
package com.melvonor.quickaccess.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.quickaccess.domain.models.QuickAccess

interface QuickAccessUseCase : BaseUseCase<List<QuickAccess>> {

}
