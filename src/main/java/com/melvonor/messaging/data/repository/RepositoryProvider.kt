/*
 * Builds the messaging repository on first use. Two Retrofit clients, one for the receipt path and
 * one for the response path under the same base URL, each use the shared OkHttp client plus an
 * interceptor from RemoteServiceProvider. They are combined into one remote service and paired
 * with a local service over the messaging DAO. The lazy property returns the same instance on
 * every later access.
 */
package com.melvonor.messaging.data.repository

import android.content.Context

import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.messaging.data.datalocal.service.LocalServiceProvider
import com.melvonor.messaging.data.datalocal.service.MessagingLocalService
import com.melvonor.messaging.data.datalocal.service.implementation.MessagingLocalServiceImpl
import com.melvonor.messaging.data.dataremote.service.MessagingRemoteService
import com.melvonor.messaging.data.dataremote.service.implementation.MessagingRemoteServiceImpl

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(context: Context, baseUrl: String) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still build only one
     * repository.
     */
    val messagingRepository : MessagingRepositoryImpl by lazy {

        // Retrofit rejects a base URL that does not end in '/', and PATH_RECEIPT adds only its own
        // trailing slash, so baseUrl must already end with one. For example, a base ending in
        // "api/" becomes "api/receipt/". newBuilder keeps the shared client's pool and settings
        // and adds the interceptor to this copy only.
        val messagingReceiptRemoteService: MessagingRemoteService =
            Retrofit.Builder()
                .baseUrl(baseUrl + PATH_RECEIPT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                .client(
                    RemoteServiceProvider.okHttpClient.newBuilder()
                        .addInterceptor(RemoteServiceProvider.getUuidInterceptor(context))
                        .build()
                )
                .build()
                .create(MessagingRemoteService::class.java)

        // Same setup as above, differing only in the path appended to baseUrl.
        val messagingResponseRemoteService: MessagingRemoteService =
            Retrofit.Builder()
                .baseUrl(baseUrl + PATH_RESPONSE)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                .client(
                    RemoteServiceProvider.okHttpClient.newBuilder()
                        .addInterceptor(RemoteServiceProvider.getUuidInterceptor(context))
                        .build()
                )
                .build()
                .create(MessagingRemoteService::class.java)

        val messagingRemoteService: MessagingRemoteService =
            MessagingRemoteServiceImpl(
                messagingReceiptRemoteService,
                messagingResponseRemoteService
            )

        val messagingLocalService : MessagingLocalService =
            MessagingLocalServiceImpl(
                LocalServiceProvider.getMessagingLocalService(context).messagingDao()
            )

        MessagingRepositoryImpl(
            messagingRemoteService, messagingLocalService
        )
    }

    companion object {
        private const val PATH_RECEIPT = "receipt/"
        private const val PATH_RESPONSE = "response/"
    }
}
