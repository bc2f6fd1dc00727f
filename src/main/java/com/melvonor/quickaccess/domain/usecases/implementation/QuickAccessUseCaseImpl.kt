/*
 * Gives the quick-access list from the repository in two ways: getRemote calls getQuickAccess and
 * getCache calls getQuickAccessCache. Empty lists and errors reach callers exactly as the
 * repository emits them.
 */
package com.melvonor.quickaccess.domain.usecases.implementation

import com.melvonor.quickaccess.domain.boundaries.QuickAccessRepository
import com.melvonor.quickaccess.domain.models.QuickAccess
import com.melvonor.quickaccess.domain.usecases.QuickAccessUseCase
import io.reactivex.Single

internal class QuickAccessUseCaseImpl (
    private val quickAccessRepository: QuickAccessRepository
    ): QuickAccessUseCase {

    override fun getRemote(): Single<List<QuickAccess>> {
       return quickAccessRepository.getQuickAccess()
    }

    override fun getCache(): Single<List<QuickAccess>> {
        return quickAccessRepository.getQuickAccessCache()
    }

}
