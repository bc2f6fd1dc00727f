/*
 * Builds the links repository on first access to webViewRepository. The Retrofit client is set up
 * on the configured base URL, with RxJava2 call adaptation, decoding through the shared Moshi
 * instance, and the OkHttp client from RemoteServiceProvider. The repository wraps that client
 * with the same config. Each provider instance builds its own client once.
 */
package com.melvonor.webview.data.repositories

import android.content.Context
import com.melvonor.core.data.RefreshTokenRepository
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.webview.data.dataremote.services.WebViewRemoteService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class RepositoryProvider(context: Context, config: RemoteConfigObject, loginRefresh: RefreshTokenRepository) {

    val webViewRepository: WebViewRepositoryImpl by lazy {
        val remoteService = Retrofit.Builder()
            .baseUrl(config.url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(RemoteServiceProvider.getOkHttpClient(context, config, false, loginRefresh))
            .build()
            .create(WebViewRemoteService::class.java)
        WebViewRepositoryImpl(remoteService, config)
    }
}
