/*
 * Builds the transport repository from remote config. It creates two Retrofit services that share
 * the base URL, Moshi converter and RxJava2 call adapter, and differ only in the isCache flag
 * passed to the shared OkHttp client factory.
 */
package com.melvonor.transport.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.transport.data.dataremote.services.TransportRemoteService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(
    private val context: Context,
    private val config: RemoteConfigObject,
    private val loginRefresh: RefreshTokenRepository
) {
    /**
     * The network service and the cache-only service differ only in the client flag.
     */
    fun getTransportRepository(): TransportRepositoryImpl =
        TransportRepositoryImpl(service(false), service(true), config)

    /**
     * Each call builds a new Retrofit and client, so getTransportRepository ends up with two
     * independent service instances, one for the network and one for the cache.
     */
    private fun service(isCache: Boolean): TransportRemoteService = Retrofit.Builder()
        .baseUrl(config.url)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
        .client(RemoteServiceProvider.getOkHttpClient(context, config, isCache, loginRefresh))
        .build()
        .create(TransportRemoteService::class.java)
}
