/*
 * Builds the problem-report repository on first access and keeps it for as long as the provider
 * lives. The network service is a Retrofit instance with config.url as its base. It uses the
 * RxJava2 call adapter so calls return Single, the shared JsonHelper Moshi instance for bodies,
 * and an OkHttp client from RemoteServiceProvider built with the context, the config and the
 * token-refresh repository. Local storage uses the problemReportDataStore extension on the
 * context.
 */
package com.melvonor.problemreport.data.repositories

import android.content.Context

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.problemreport.data.datalocal.services.implementations.ProblemReportLocalServiceImpl
import com.melvonor.problemreport.data.datalocal.services.implementations.problemReportDataStore
import com.melvonor.problemreport.data.dataremote.services.ProblemReportRemoteService
import com.melvonor.problemreport.data.dataremote.services.implementations.ProblemReportRemoteServiceImpl

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(
    context: Context,
    config: RemoteConfigObject,
    loginRefresh: RefreshTokenRepository,
) {

    /**
     * Kotlin's lazy is synchronized by default, so threads that read it at the same time on first
     * access still share one instance.
     */
    val problemReportRepository by lazy {
        ProblemReportRepositoryImpl(
            remoteService = ProblemReportRemoteServiceImpl(
                Retrofit.Builder()
                    .baseUrl(config.url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                    .client(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh))
                    .build()
                    .create(ProblemReportRemoteService::class.java)
            ),
            localService = ProblemReportLocalServiceImpl(context.problemReportDataStore),
            config = config
        )
    }
}
