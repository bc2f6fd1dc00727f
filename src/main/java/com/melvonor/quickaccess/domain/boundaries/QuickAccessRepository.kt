/*
 * Declares two parameterless fetches, each a Single that emits one list of QuickAccess entries or
 * an error.
 */
package com.melvonor.quickaccess.domain.boundaries

import com.melvonor.quickaccess.domain.models.QuickAccess

import io.reactivex.Single

interface QuickAccessRepository {
    fun getQuickAccess(): Single<List<QuickAccess>>
    fun getQuickAccessCache(): Single<List<QuickAccess>>
}
