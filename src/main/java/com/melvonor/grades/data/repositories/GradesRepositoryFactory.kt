/*
 * Builds a `GradesRepositoryImpl` from two Retrofit services that share the base URL, the RxJava2
 * call adapter and the Moshi converter. Both take their OkHttp client from `RemoteServiceProvider`
 * with the same context, config and token refresh repository.
 */
package com.melvonor.grades.data.repositories

import android.content.Context

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.grades.data.dataremote.services.GradesRemoteService
import com.melvonor.grades.data.dataremote.services.implementations.GradesRemoteServiceImpl

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the grades repository: the network service, and the cache service whose OkHttp client answers from the
 * HTTP cache only (third getOkHttpClient argument true).
 */
@Suppress("FunctionName")
fun GradesRepositoryFactory(
    context: Context,
    config: RemoteConfigObject,
    loginRefresh: RefreshTokenRepository
): GradesRepositoryImpl {
    // A local helper, so both services are built the same way and only the cache flag passed to
    // `getOkHttpClient` differs.
    fun service(cache: Boolean) = GradesRemoteServiceImpl(
        Retrofit.Builder()
            .baseUrl(config.url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(RemoteServiceProvider.getOkHttpClient(context, config, cache, loginRefresh))
            .build()
            .create(GradesRemoteService::class.java)
    )
    // The remote service gets `false` and the local one `true`; the same config also goes to the
    // repository.
    return GradesRepositoryImpl(remoteService = service(false), localService = service(true), config = config)
}
