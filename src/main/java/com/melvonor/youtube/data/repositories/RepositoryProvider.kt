package com.melvonor.youtube.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.youtube.data.dataremote.services.YoutubeRemoteService
import com.melvonor.youtube.data.dataremote.services.implentations.YoutubeRemoteServiceImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the YouTube repository from the context, the remote config and the token refresher. Two
 * Retrofit services share one base URL, the RxJava2 call adapter and the shared Moshi converter.
 * They differ only in the boolean passed to RemoteServiceProvider.getOkHttpClient: false for the
 * first and true for the second.
 */
class RepositoryProvider(
    context: Context,
    config: RemoteConfigObject,
    refreshToken: RefreshTokenRepository
) {
    /**
     * lazy defers building both clients and services until the first read. Its default
     * synchronized mode means concurrent readers all get the same instance.
     */
    val youtubeRepository: YoutubeRepositoryImpl by lazy {
        // Argument order matters here: YoutubeRepositoryImpl treats the first service, built with
        // false, as remoteService. It treats the second, built with true, as localService, which
        // backs getYoutubeCache. Swapping them would swap the two clients behind getYoutube and
        // getYoutubeCache.
        YoutubeRepositoryImpl(
            YoutubeRemoteServiceImpl(
                Retrofit.Builder()
                    .baseUrl(config.url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                    .client(
                        RemoteServiceProvider.getOkHttpClient(
                            context,
                            config,
                            false,
                            refreshToken
                        )
                    )
                    .build()
                    .create(YoutubeRemoteService::class.java)
            ),
            YoutubeRemoteServiceImpl(
                Retrofit.Builder()
                    .baseUrl(config.url)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
                    .client(
                        RemoteServiceProvider.getOkHttpClient(
                            context,
                            config,
                            true,
                            refreshToken
                        )
                    )
                    .build()
                    .create(YoutubeRemoteService::class.java)
            ),
            config
        )
    }
}
