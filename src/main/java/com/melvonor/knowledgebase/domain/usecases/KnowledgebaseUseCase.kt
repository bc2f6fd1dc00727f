package com.melvonor.knowledgebase.domain.usecases

import com.melvonor.core.domain.usecase.BaseUseCase
import com.melvonor.knowledgebase.domain.models.Knowledgebase

import io.reactivex.Single

/**
 * getNewRemote skips the HTTP cache, for a list whose profile filter has just changed.
 */
interface KnowledgebaseUseCase : BaseUseCase<List<Knowledgebase>> {
    fun getNewRemote(): Single<List<Knowledgebase>>
}
