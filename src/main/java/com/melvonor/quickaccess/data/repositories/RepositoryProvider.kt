/*
 * Builds the quick-access and directory repositories. Each one is backed by two Retrofit services
 * that share the base URL, the RxJava 2 call adapter and the Moshi converter from JsonHelper. The
 * services differ only in their OkHttp client: getOkHttpClient is called with false for the remote
 * service and true for the cache service. Each repository is built on first access, so an unused
 * one creates no clients.
 */
package com.melvonor.quickaccess.data.repositories

import android.content.Context

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.quickaccess.data.dataremote.services.DirectoryRemoteService
import com.melvonor.quickaccess.data.dataremote.services.QuickAccessRemoteService
import com.melvonor.quickaccess.data.dataremote.services.implementations.DirectoryRemoteServiceImpl
import com.melvonor.quickaccess.data.dataremote.services.implementations.QuickAccessRemoteServiceImpl

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * These are plain constructor arguments, read only inside the lazy initializers below when a
 * repository is first requested.
 */
class RepositoryProvider(
        context: Context,
        config: RemoteConfigObject,
        loginRefresh: RefreshTokenRepository
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build the clients and
     * the repository once. Every later read returns the same instance.
     */
    val quickAccessRepository: QuickAccessRepositoryImpl by lazy {
        Retrofit.Builder()
                .baseUrl(config.url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                .client(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh))
                .build()
                .create(QuickAccessRemoteService::class.java)
                .let { QuickAccessRemoteServiceImpl(it) }
                .let {
                    // Second client built with the cache flag set
                    val cacheService = Retrofit.Builder()
                            .baseUrl(config.url)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                            .client(RemoteServiceProvider.getOkHttpClient(context, config, true, loginRefresh))
                            .build()
                            .create(QuickAccessRemoteService::class.java)
                            .let { QuickAccessRemoteServiceImpl(it) }
                    // Argument order matters here: the non-cache service becomes remoteService,
                    // used by getQuickAccess, and cacheService becomes localService, used by
                    // getQuickAccessCache. Swapping them reverses which client each method uses.
                    QuickAccessRepositoryImpl(it, cacheService, config)
                }
    }
    /**
     * Mirrors quickAccessRepository with DirectoryRemoteService, using its own two Retrofit
     * instances, so getOkHttpClient is called four times once both repositories are used.
     */
    val directoryRepository: DirectoryRepositoryImpl by lazy {
        Retrofit.Builder()
                .baseUrl(config.url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                .client(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh))
                .build()
                .create(DirectoryRemoteService::class.java)
                .let { DirectoryRemoteServiceImpl(it) }
                .let {
                    // Second client built with the cache flag set
                    val cacheService = Retrofit.Builder()
                            .baseUrl(config.url)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                            .client(RemoteServiceProvider.getOkHttpClient(context, config, true, loginRefresh))
                            .build()
                            .create(DirectoryRemoteService::class.java)
                            .let { DirectoryRemoteServiceImpl(it) }
                    // The same ordering rule applies: the first service answers searchDirectory
                    // and cacheService answers searchDirectoryCache.
                    DirectoryRepositoryImpl(it, cacheService, config)
                }
    }
}
