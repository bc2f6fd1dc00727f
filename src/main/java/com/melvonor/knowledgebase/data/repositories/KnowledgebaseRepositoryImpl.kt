/*
 * Gives the knowledge base categories as domain lists, fetched through one of three services built
 * by RepositoryProvider; the caller chooses the service by choosing the method.
 */
package com.melvonor.knowledgebase.data.repositories

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.knowledgebase.data.dataremote.mappers.KnowledgebaseRemoteMapper
import com.melvonor.knowledgebase.data.dataremote.services.KnowledgebaseRemoteService
import com.melvonor.knowledgebase.domain.boundaries.KnowledgebaseRepository
import com.melvonor.knowledgebase.domain.models.Knowledgebase

import io.reactivex.Single

/**
 * The three services differ only in their client: network within maxStale, cache only, and
 * network always (the answer then replaces the cached one).
 */
class KnowledgebaseRepositoryImpl(
    private val remoteService: KnowledgebaseRemoteService,
    private val localService: KnowledgebaseRemoteService,
    private val newRemoteService: KnowledgebaseRemoteService,
    private val config: RemoteConfigObject
) : KnowledgebaseRepository {

    /**
     * Each method sends the same path and headers and hands the raw Single with the mapper to
     * handleResult; no request goes out until the returned Single is subscribed, and each
     * subscription sends its own request.
     */
    override fun getKnowledgebase(): Single<List<Knowledgebase>> = BaseRepositoryResponseHandler.handleResult(
        remoteService.getKnowledgebase(config.path, config.headers), KnowledgebaseRemoteMapper)

    override fun getKnowledgebaseCache(): Single<List<Knowledgebase>> = BaseRepositoryResponseHandler.handleResult(
        localService.getKnowledgebase(config.path, config.headers), KnowledgebaseRemoteMapper)

    override fun getNewKnowledgebase(): Single<List<Knowledgebase>> = BaseRepositoryResponseHandler.handleResult(
        newRemoteService.getKnowledgebase(config.path, config.headers), KnowledgebaseRemoteMapper)
}
