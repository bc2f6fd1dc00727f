/*
 * Lazily builds the two whoami repositories from a context, a remote config and a refresh-token
 * repository. The topic prefix is computed once, at construction, and shared by both. The first
 * repository pairs a Retrofit service (RxJava2 call adapter, Moshi converter, OkHttp client from
 * RemoteServiceProvider) with a local service, while the second only gets a local service. Each
 * lazy property makes its own WhoAmILocalServiceProvider.
 */
package com.melvonor.whoami.data.repositories

import android.content.Context

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.whoami.data.datalocal.services.WhoAmILocalServiceProvider
import com.melvonor.whoami.data.dataremote.services.WhoAmIRemoteService
import com.melvonor.whoami.data.dataremote.services.implentations.WhoAmIRemoteServiceImpl

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(
    context: Context,
    config: RemoteConfigObject,
    refreshToken: RefreshTokenRepository
) {

    // region Repositories

    private val prefix: String =
        "${(context.applicationContext as BaseApplication).firebaseSchoolRegistration}-"

    /**
     * Retrofit and its OkHttp client are built only on first access, and only once.
     */
    val whoAmIRepository: WhoAmIRepositoryImpl by lazy {
        WhoAmIRepositoryImpl(
            remoteService = WhoAmIRemoteServiceImpl(
                remoteService = Retrofit.Builder()
                    .baseUrl(config.url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                    .client(RemoteServiceProvider.getOkHttpClient(context, config, false, refreshToken))
                    .build()
                    .create(WhoAmIRemoteService::class.java)
            ),
            localService = WhoAmILocalServiceProvider(context).getWhoAmILocalService(),
            config = config,
            prefix = prefix
        )
    }

    val whoAmIWorkerRepository: WhoAmIUpdateDataRepositoryImpl by lazy {
        WhoAmIUpdateDataRepositoryImpl(
            localService = WhoAmILocalServiceProvider(context).getWhoAmILocalService(),
            prefix = prefix
        )
    }

    // endregion

}
