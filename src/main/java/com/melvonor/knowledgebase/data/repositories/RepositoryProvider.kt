/*
 * Wires Retrofit services to OkHttp clients from RemoteServiceProvider and hands them to the
 * repositories along with the same config, so path, headers and base URL all come from one
 * RemoteConfigObject.
 */
package com.melvonor.knowledgebase.data.repositories

import android.content.Context

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.knowledgebase.data.dataremote.services.KnowledgebaseRemoteService

import okhttp3.CacheControl
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Repositories of one config (the knowledge base config, or the profiles config), built on first
 * access.
 */
class RepositoryProvider(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) {
    /**
     * The first two clients differ only in the boolean given to getOkHttpClient; the third extends
     * a copy of the first through newBuilder, which leaves the returned client unchanged; by lazy
     * builds this once and later reads get the same instance.
     */
    val knowledgebaseRepository: KnowledgebaseRepositoryImpl by lazy {
        KnowledgebaseRepositoryImpl(
            service(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh)),
            service(RemoteServiceProvider.getOkHttpClient(context, config, true, loginRefresh)),
            // Added last, so it overrides the max-age the client sets: the request always goes to the network.
            service(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh).newBuilder()
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build())
                }.build()),
            config
        )
    }

    val profileKnowledgebaseRepository: ProfileKnowledgebaseRepositoryImpl by lazy {
        ProfileKnowledgebaseRepositoryImpl(
            service(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh)),
            config
        )
    }

    /**
     * Each call builds a new Retrofit; the RxJava2 adapter lets the service return Single, and
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    private fun service(client: OkHttpClient): KnowledgebaseRemoteService = Retrofit.Builder()
        .baseUrl(config.url)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
        .client(client)
        .build()
        .create(KnowledgebaseRemoteService::class.java)
}
