/*
 * Profile source for ProfileKnowledgebaseUseCaseImpl; each Single emits the whole list once or
 * fails.
 */
package com.melvonor.knowledgebase.domain.boundaries

import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase

import io.reactivex.Single

interface ProfileKnowledgebaseRepository {
    fun getProfiles(): Single<List<ProfileKnowledgebase>>
}
