/*
 * Converts domain QuickAccess records to QuickAccessUi models one for one, keeping their order; an
 * empty list gives an empty list.
 */
package com.melvonor.quickaccess.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.quickaccess.domain.models.QuickAccess
import com.melvonor.quickaccess.presentation.models.QuickAccessUi

object QuickAccessDomainMapper : DomainMapper<List<QuickAccess>, List<QuickAccessUi>> {

    override fun mapToUi(data: List<QuickAccess>): List<QuickAccessUi> {
        return data.map {
            mapQuickAccessToUi(it)
        }
    }

    /**
     * Copies the four fields by position, so their order must match the QuickAccessUi constructor.
     */
    fun mapQuickAccessToUi(quickAccess: QuickAccess): QuickAccessUi =
        QuickAccessUi(quickAccess.title, quickAccess.phone, quickAccess.email, quickAccess.location)
}
