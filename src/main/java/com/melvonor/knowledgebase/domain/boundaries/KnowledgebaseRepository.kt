/*
 * Data-layer contract behind KnowledgebaseUseCaseImpl, which maps getRemote, getCache and
 * getNewRemote onto these three loads one to one.
 */
package com.melvonor.knowledgebase.domain.boundaries

import com.melvonor.knowledgebase.domain.models.Knowledgebase

import io.reactivex.Single

interface KnowledgebaseRepository {
    fun getKnowledgebase(): Single<List<Knowledgebase>>
    fun getKnowledgebaseCache(): Single<List<Knowledgebase>>
    fun getNewKnowledgebase(): Single<List<Knowledgebase>>
}
