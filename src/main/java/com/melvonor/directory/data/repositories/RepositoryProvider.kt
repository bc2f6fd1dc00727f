/*
 * Assembles the directory repository on first use. The remote service comes from Retrofit, built
 * with the config's URL and an HTTP client from RemoteServiceProvider; the local service wraps the
 * directory DAO.
 */
package com.melvonor.directory.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.directory.data.datalocale.services.LocalServiceProvider
import com.melvonor.directory.data.datalocale.services.implementations.DirectoryLocalServiceImpl
import com.melvonor.directory.data.dataremote.services.DirectoryRemoteService
import com.melvonor.directory.data.dataremote.services.implementations.DirectoryRemoteServiceImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(context: Context, config: RemoteConfigObject, loginRefresh: RefreshTokenRepository) {

    /**
     * Kotlin's lazy is synchronized by default, so each provider builds one repository even if
     * several threads read it at the same time.
     */
    val directoryRepository by lazy {
        DirectoryRepositoryImpl(
                remoteService = DirectoryRemoteServiceImpl(
                        Retrofit.Builder()
                                .baseUrl(config.url)
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                                .client(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh))
                                .build()
                                .create(DirectoryRemoteService::class.java)
                ),
                localService = DirectoryLocalServiceImpl(
                    LocalServiceProvider(context)
                            .getDirectoryLocalService()
                            .directoryDao()
                ),
                config = config
        )
    }
}
