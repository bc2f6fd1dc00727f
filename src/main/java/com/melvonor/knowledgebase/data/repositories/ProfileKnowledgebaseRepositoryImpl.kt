/*
 * Fetches the profile list for the profiles config and gives it back as ProfileKnowledgebase
 * domain models.
 */
package com.melvonor.knowledgebase.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.knowledgebase.data.dataremote.mappers.ProfileKnowledgebaseRemoteMapper
import com.melvonor.knowledgebase.data.dataremote.services.KnowledgebaseRemoteService
import com.melvonor.knowledgebase.domain.boundaries.ProfileKnowledgebaseRepository
import com.melvonor.knowledgebase.domain.models.ProfileKnowledgebase

import io.reactivex.Single

class ProfileKnowledgebaseRepositoryImpl(
    private val remoteService: KnowledgebaseRemoteService,
    private val config: RemoteConfigObject
) : ProfileKnowledgebaseRepository {

    /**
     * Uses the one client RepositoryProvider passes in; the raw Single and
     * ProfileKnowledgebaseRemoteMapper go to handleResult, and nothing is sent until subscription.
     */
    override fun getProfiles(): Single<List<ProfileKnowledgebase>> = BaseRepositoryResponseHandler.handleResult(
        remoteService.getProfiles(config.path, config.headers), ProfileKnowledgebaseRemoteMapper)
}
