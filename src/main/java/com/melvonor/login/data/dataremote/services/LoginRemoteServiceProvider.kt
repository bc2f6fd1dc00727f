/*
 * Builds a Retrofit login client for one base URL: Moshi parses JSON, RxJava2 adapts calls to
 * Single, and the shared OkHttp client is copied with a UUID interceptor added.
 */
package com.melvonor.login.data.dataremote.services

import android.content.Context
import com.melvonor.core.data.RemoteServiceProvider
import com.melvonor.core.helpers.JsonHelper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

internal object LoginRemoteServiceProvider {

    /**
     * newBuilder leaves the shared client unchanged while reusing its settings; url must end with
     * a slash or Retrofit's baseUrl rejects it.
     */
    fun getRemoteService(
        context: Context,
        url: String
    ): LoginRemoteService = Retrofit.Builder()
        .baseUrl(url)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
        .client(
            RemoteServiceProvider.okHttpClient.newBuilder()
                .addInterceptor(RemoteServiceProvider.getUuidInterceptor(context))
                .build()
        )
        .build()
        .create(LoginRemoteService::class.java)
}
