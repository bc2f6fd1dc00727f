/*
 * Builds the document repository on demand from shared configuration. It creates two Retrofit
 * services with the same base URL, RxJava 2 call adapter and Moshi converter, which differ only in
 * the boolean passed to RemoteServiceProvider.getOkHttpClient, and hands both, with config, to
 * DocumentRepositoryImpl.
 */
package com.melvonor.document.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.document.data.dataremote.services.DocumentRemoteService
import com.melvonor.document.data.dataremote.services.implementations.DocumentRemoteServiceImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(context: Context,
                         config: RemoteConfigObject,
                         loginRefresh: RefreshTokenRepository) {

    /**
     * Built on first access and reused afterwards; Kotlin's default lazy is synchronized, so
     * concurrent first reads still create one instance. The constructor arguments are not stored
     * as properties but captured by this block.
     */
    val documentRepository: DocumentRepositoryImpl by lazy {
        // remoteService gets a client built with false and localService one built with true;
        // swapping them would swap which client getDocument and getDocumentCache use.
        DocumentRepositoryImpl(
                remoteService = DocumentRemoteServiceImpl(Retrofit.Builder()
                        .baseUrl(config.url)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                        .client(RemoteServiceProvider.getOkHttpClient(context,
                                config,
                                false,
                                loginRefresh))
                        .build()
                        .create(DocumentRemoteService::class.java)),
                localService = DocumentRemoteServiceImpl(Retrofit.Builder()
                        .baseUrl(config.url)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                        .client(RemoteServiceProvider.getOkHttpClient(context,
                                config,
                                true,
                                loginRefresh))
                        .build()
                        .create(DocumentRemoteService::class.java)),
                config = config)
    }
}
