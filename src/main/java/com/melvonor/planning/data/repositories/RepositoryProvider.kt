/*
 * Builds the planning repository on first use from two Retrofit services that share one base URL,
 * the RxJava2 call adapter and a Moshi converter backed by JsonHelper.moshi. The two services
 * differ only in the boolean passed to RemoteServiceProvider.getOkHttpClient. Each generated proxy
 * is wrapped in PlanningRemoteServiceImpl, and both are then handed to PlanningRepositoryImpl
 * together with config.
 */
package com.melvonor.planning.data.repositories

import android.content.Context

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.planning.data.dataremote.services.PlanningRemoteService
import com.melvonor.planning.data.dataremote.services.implementations.PlanningRemoteServiceImpl

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(context: Context, config: RemoteConfigObject, loginRefresh: RefreshTokenRepository) {

    /**
     * The block runs once per RepositoryProvider instance, on first access, and it is the only
     * place where context, config and loginRefresh are used.
     */
    val planningRepository: PlanningRepositoryImpl by lazy {
        val planningRemoteService = Retrofit.Builder()
                .baseUrl(config.url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                .client(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh))
                .build()
                .create(PlanningRemoteService::class.java)
        val planningRemoteServiceImpl = PlanningRemoteServiceImpl(planningRemoteService)

        // Second service, built with the flag set, backs getPlanningCache
        val localRemoteService = Retrofit.Builder()
                .baseUrl(config.url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                .client(RemoteServiceProvider.getOkHttpClient(context, config, true, loginRefresh))
                .build()
                .create(PlanningRemoteService::class.java)
        val localRemoteServiceImpl = PlanningRemoteServiceImpl(localRemoteService)
        // Argument order matters: the false-flag service becomes remoteService and the true-flag
        // service becomes localService, so swapping them would swap the client used by each
        // repository method.
        PlanningRepositoryImpl(planningRemoteServiceImpl, localRemoteServiceImpl, config)
    }
}
