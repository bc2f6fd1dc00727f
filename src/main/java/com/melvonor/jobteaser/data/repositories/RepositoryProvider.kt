/*
 * Builds the job repository lazily: on first access to jobteaserRepository it creates two Retrofit
 * services against config.url, with RxJava2 call adapters and Moshi conversion. The two differ
 * only in the boolean passed to RemoteServiceProvider.getOkHttpClient. Both are wrapped in
 * JobteaserRemoteServiceImpl and handed to JobteaserRepositoryImpl, and later accesses reuse that
 * same instance.
 */
package com.melvonor.jobteaser.data.repositories

import android.content.Context

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.jobteaser.data.dataremote.services.JobteaserRemoteService
import com.melvonor.jobteaser.data.dataremote.services.implementations.JobteaserRemoteServiceImpl

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(
    context: Context,
    config: RemoteConfigObject,
    loginRefresh: RefreshTokenRepository
) {

    val jobteaserRepository: JobteaserRepositoryImpl by lazy {
        // This service uses a client built with the flag set to false and backs
        // JobteaserRepositoryImpl.getJobteaser.
        val retrofitService = Retrofit.Builder()
            .baseUrl(config.url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh))
            .build()
            .create(JobteaserRemoteService::class.java)
        val remoteService = JobteaserRemoteServiceImpl(retrofitService)

        // Same service, built on a client created with the flag set to true
        val localRetrofitService = Retrofit.Builder()
            .baseUrl(config.url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(RemoteServiceProvider.getOkHttpClient(context, config, true, loginRefresh))
            .build()
            .create(JobteaserRemoteService::class.java)
        val localService = JobteaserRemoteServiceImpl(localRetrofitService)
        // Argument order matters: the first service answers getJobteaser and the second answers
        // getJobteaserCache. Swapping them swaps which client each call uses.
        JobteaserRepositoryImpl(remoteService, localService, config)
    }
}
