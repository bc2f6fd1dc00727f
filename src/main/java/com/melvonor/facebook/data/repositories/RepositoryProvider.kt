/*
 * Lazily assembles a FacebookRepositoryImpl from two Retrofit instances that share the base URL,
 * the RxJava2 call adapter and the Moshi converter. They differ only in the third argument to
 * RemoteServiceProvider.getOkHttpClient: the client built with false backs remoteService, and the
 * one built with true backs localService, which the repository uses for getFacebookCache.
 */
package com.melvonor.facebook.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.facebook.data.dataremote.services.FacebookRemoteService
import com.melvonor.facebook.data.dataremote.services.implentations.FacebookRemoteServiceImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(context: Context, config: RemoteConfigObject, refreshToken: RefreshTokenRepository) {
    /**
     * The repository is built on first read, under Kotlin's default synchronized lazy, and then
     * reused. The constructor's context, config and refreshToken are held by the lambda until
     * then.
     */
    val facebookRepository: FacebookRepositoryImpl by lazy {
        val retrofit = Retrofit.Builder()
            .baseUrl(config.url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(RemoteServiceProvider.getOkHttpClient(context, config, false, refreshToken))
            .build()
        val remoteService = FacebookRemoteServiceImpl(retrofit.create(FacebookRemoteService::class.java))
        val retrofitCache = Retrofit.Builder()
            .baseUrl(config.url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(RemoteServiceProvider.getOkHttpClient(context, config, true, refreshToken))
            .build()
        val localService = FacebookRemoteServiceImpl(retrofitCache.create(FacebookRemoteService::class.java))
        // The argument order matters: the client built with false goes first as remoteService, and
        // the one built with true goes second as localService.
        FacebookRepositoryImpl(remoteService, localService, config)
    }
}
