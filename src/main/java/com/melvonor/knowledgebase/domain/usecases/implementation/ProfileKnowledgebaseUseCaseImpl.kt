/*
 * Passes the profile request straight to the repository and returns its Single unchanged. Being
 * internal, it is built inside this module, as ProfileKnowledgebaseViewModelFactory does with a
 * fresh repository.
 */
package com.melvonor.knowledgebase.domain.usecases.implementation

import com.melvonor.knowledgebase.domain.boundaries.ProfileKnowledgebaseRepository
import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase
import com.melvonor.knowledgebase.domain.usecases.ProfileKnowledgebaseUseCase

import io.reactivex.Single

internal class ProfileKnowledgebaseUseCaseImpl(
    private val profileKnowledgebaseRepository: ProfileKnowledgebaseRepository
) : ProfileKnowledgebaseUseCase {

    override fun getRemote(): Single<List<ProfileKnowledgebase>> = profileKnowledgebaseRepository.getProfiles()
}
