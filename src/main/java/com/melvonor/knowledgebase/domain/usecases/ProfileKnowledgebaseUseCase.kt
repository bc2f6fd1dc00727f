/*
 * One call returning the profile list; its implementation passes it straight to the repository.
 */
package com.melvonor.knowledgebase.domain.usecases

import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase

import io.reactivex.Single

interface ProfileKnowledgebaseUseCase {
    fun getRemote(): Single<List<ProfileKnowledgebase>>
}
