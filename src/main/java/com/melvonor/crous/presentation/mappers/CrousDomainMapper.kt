/*
 * Maps the domain CROUS list to the selector model, copying each id and name in order and dropping
 * the timestamp.
 */
package com.melvonor.crous.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.crous.domain.models.CrousIdList
import com.melvonor.crous.presentation.models.CrousIdListUi
import com.melvonor.crous.presentation.models.CrousIdUi

object CrousDomainMapper : DomainMapper<CrousIdList, CrousIdListUi> {
    override fun mapToUi(data: CrousIdList) = CrousIdListUi(data.response.map { CrousIdUi(it.id, it.name) })
}
