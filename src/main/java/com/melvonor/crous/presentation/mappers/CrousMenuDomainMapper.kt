/*
 * Copies a domain menu list into the nested UI model, day by day, period by period and section by
 * section, dropping the timestamp. Null period and section lists stay null.
 */
package com.melvonor.crous.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.crous.domain.models.CrousMenuList
import com.melvonor.crous.presentation.models.CrousMenuListUi
import com.melvonor.crous.presentation.models.CrousMenuUi

object CrousMenuDomainMapper : DomainMapper<CrousMenuList, CrousMenuListUi> {
    override fun mapToUi(data: CrousMenuList) = CrousMenuListUi(data.list.map { menu ->
        CrousMenuUi(menu.date, menu.periods?.map { period ->
            CrousMenuUi.CrousPeriodUi(period.period, period.section?.map { CrousMenuUi.CrousSectionUi(it.title, it.items) })
        })
    })
}
