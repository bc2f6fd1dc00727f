/*
 * Builds the Twitter repository from the given context, remote config and token repository. It
 * makes two Retrofit clients against the same config.url, each using RxJava2 call adapting and
 * Moshi conversion through JsonHelper.moshi. Each client is wrapped in TwitterRemoteServiceImpl.
 * The two differ only in the boolean flag passed to RemoteServiceProvider.getOkHttpClient. The
 * first becomes the repository's remote service and the second its local service.
 */
package com.melvonor.twitter.data.repositories

import android.content.Context

import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.twitter.data.dataremote.services.TwitterRemoteService
import com.melvonor.twitter.data.dataremote.services.implentations.TwitterRemoteServiceImpl

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(context: Context, config: RemoteConfigObject, refreshToken: RefreshTokenRepository) {

    /**
     * Kotlin's default lazy is synchronized, so both clients are built once, on first access, and
     * later reads return the same repository.
     */
    val twitterRepository by lazy {
        TwitterRepositoryImpl(
            TwitterRemoteServiceImpl(
                Retrofit.Builder()
                    .baseUrl(config.url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                    .client(RemoteServiceProvider.getOkHttpClient(context, config, false, refreshToken))
                    .build()
                    .create(TwitterRemoteService::class.java)
            ),
            TwitterRemoteServiceImpl(
                Retrofit.Builder()
                    .baseUrl(config.url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                    .client(RemoteServiceProvider.getOkHttpClient(context, config, true, refreshToken))
                    .build()
                    .create(TwitterRemoteService::class.java)
            ),
            config
        )
    }
}
