/*
 * Forwards each use case call to the matching repository method and returns its Single untouched.
 * It adds no caching, scheduling or error mapping of its own, so threading and failures are
 * decided by the repository.
 */
package com.melvonor.knowledgebase.domain.usecases.implementation

import com.melvonor.knowledgebase.domain.boundaries.KnowledgebaseRepository
import com.melvonor.knowledgebase.domain.models.Knowledgebase
import com.melvonor.knowledgebase.domain.usecases.KnowledgebaseUseCase

import io.reactivex.Single

internal class KnowledgebaseUseCaseImpl(
    private val knowledgebaseRepository: KnowledgebaseRepository
) : KnowledgebaseUseCase {

    override fun getRemote(): Single<List<Knowledgebase>> = knowledgebaseRepository.getKnowledgebase()

    override fun getCache(): Single<List<Knowledgebase>> = knowledgebaseRepository.getKnowledgebaseCache()

    override fun getNewRemote(): Single<List<Knowledgebase>> = knowledgebaseRepository.getNewKnowledgebase()
}
