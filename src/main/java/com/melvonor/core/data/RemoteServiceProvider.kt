/*
 * Builds Retrofit services on OkHttp clients that all derive from one base client, so they share
 * its connection pool and dispatcher. The lazily built okHttpClient strips headers with blank
 * values, logs traffic and records whether each answer came from the network or the cache.
 * getOkHttpClient adds a disk cache per folder, cache-control rules, a correlation id header and
 * the shared authenticator on top of that client. Interceptors run in the order they are added, so
 * the earlier ones see and rewrite the request first. The caches map is shared by every caller and
 * is only touched under its own lock.
 */
package com.melvonor.core.data

import android.content.Context

import com.melvonor.core.eventrecorder.EventRecorderProvider
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.presentation.BaseApplication
import com.melvonor.core.utils.LogUtils
import com.melvonor.core.utils.LoginUtils
import com.melvonor.core.utils.OsUtils

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object RemoteServiceProvider {

    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes for each cache folder.
     */
    const val CACHE_SIZE = 5L * 1024L * 1024L
    private const val HEADER_CORRELATION_KEY = "X-Correlation-ID"
    private const val HEADER_TOKEN_KEY = "X-Melvonor-Token"
    private const val TAG = "RemoteServiceProvider"
    private val httpCallRecorder = EventRecorderProvider.httpCallRecorder

    private val okHttpClientBase: OkHttpClient = OkHttpClient.Builder().build()

    // One Cache per folder: another instance on the same folder would not see what this one stores.
    private val caches = mutableMapOf<File, Cache>()

    /**
     * Built once, on first access. The public inline service builders read it, which is why it
     * cannot be private.
     */
    val okHttpClient: OkHttpClient by lazy {
        okHttpClientBase.newBuilder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(cleanerHeaderInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(getRecorderEventResponseInterceptor(false))
            .build()
    }

    /**
     * Needs inline and reified so that T::class.java is known at the call site. Each call builds a
     * new client and a new Retrofit instance with no disk cache and no authenticator.
     */
    inline fun <reified T> getBaseRemoteService(context: Context, url: String) = Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
            .client(
                okHttpClient.newBuilder()
                    .addInterceptor(
                        getUuidInterceptor(
                            context
                        )
                    ).build()
            )
            .build()
            .create(T::class.java)

    inline fun <reified T> getRemoteService(
        context: Context,
        config: RemoteConfigObject,
        isCache: Boolean?,
        refreshToken: RefreshTokenRepository
    ) = Retrofit.Builder()
        .baseUrl(config.url)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi))
        .client(getOkHttpClient(context, config, isCache, refreshToken)).build()
        .create(T::class.java)

    fun getOkHttpClient(context: Context, config: RemoteConfigObject, isCache: Boolean?, refreshToken: RefreshTokenRepository): OkHttpClient {
        // Logged-in and anonymous responses go to separate folders. For example, the path "news"
        // becomes cacheDir/private/news when logged in and cacheDir/public/news otherwise. Login
        // state is read only when the client is built.
        val file = File(context.cacheDir, "${if (LoginUtils.isLogged(context)) "private" else "public"}/${config.path}")
        var okHttpClientBuilder = okHttpClient.newBuilder()
            .cache(synchronized(caches) { caches.getOrPut(file) { Cache(file, CACHE_SIZE) } })
        // Only true forces the cache; null and false both take the else branch.
        when (isCache) {
            true -> {
                // With FORCE_CACHE, OkHttp answers only from the cache and returns a 504 when
                // nothing is stored.
                val forceCache = CacheControl.FORCE_CACHE
                okHttpClientBuilder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder()
                        .cacheControl(forceCache)
                        .build())
                }
            }
            else -> {
                // maxAge converts the value to whole seconds. A maxStale of 60000 gives
                // max-age=60, and anything below 1000 gives max-age=0. A negative maxStale makes
                // maxAge throw.
                val cacheControl = CacheControl.Builder()
                    .maxAge(config.maxStale, TimeUnit.MILLISECONDS)
                    .build()
                okHttpClientBuilder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder()
                        .cacheControl(cacheControl)
                        .build())
                }
                // Appends the same directive, such as max-age=60, to the response returned to the
                // caller. addHeader keeps any Cache-Control header already sent by the server.
                okHttpClientBuilder.addInterceptor { chain ->
                    val response = chain.proceed(chain.request())
                    response.newBuilder()
                        .addHeader("Cache-Control", cacheControl.toString())
                        .build()
                }
            }
        }
        // getInstance returns the single authenticator and points it at this caller's token
        // repository, so the latest call decides which token is used.
        okHttpClientBuilder = okHttpClientBuilder
                .addInterceptor(getUuidInterceptor(context))
                .authenticator(RemoteServiceAuthenticator.getInstance(refreshToken))

        // Adds a recorder only when isCache is true, and that recorder records nothing. The base
        // client's recorder already covers the other cases.
        isCache?.takeIf { it }?.let {
            okHttpClientBuilder = okHttpClientBuilder.addInterceptor(getRecorderEventResponseInterceptor(it))
        }
        return okHttpClientBuilder.build()
    }

    /**
     * Adds X-Correlation-ID only when the application is a BaseApplication that yields a uuid. In
     * every other case the request is sent without the header and the miss is logged.
     */
    fun getUuidInterceptor(context: Context): Interceptor = Interceptor { chain ->
        val builder = chain.request().newBuilder()
        (context.applicationContext as? BaseApplication?)?.manageUuid()?.getUuid()?.let {
            builder.addHeader(HEADER_CORRELATION_KEY, it)
        } ?: run {
            LogUtils.logIfDebug(TAG, "(context as? BaseApplication?)?.manageUuid()?.uuid = null")
        }
        chain.proceed(builder.build())
    }

    /**
     * When isCache is false, the request path is recorded once per call. A response with a
     * networkResponse counts as remote, including a cached entry revalidated over the network.
     * Otherwise it counts as a cache hit, for example "/api/news".
     */
    fun getRecorderEventResponseInterceptor(isCache: Boolean): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val response: Response = chain.proceed(request)

        if (isCache.not()) {
            val path = request.url.encodedPath
            response.networkResponse?.let {
                httpCallRecorder.recordRemoteHttpCall(path)
            } ?: httpCallRecorder.recordCacheHttpCall(path)
        }
        response
    }

    // Removes every header whose value is blank
    val cleanerHeaderInterceptor: Interceptor
        get() = Interceptor { chain ->
            val original = chain.request()
            val builder = original.newBuilder()
            // Collects the names of headers with blank values. removeHeader drops every value
            // under that name, so headers X-A: "" and X-A: "1" are both removed.
            original.headers.mapNotNull { if(!it.second.isNotBlank()) it.first else null }.forEach {
                builder.removeHeader(it)
            }
            chain.proceed(builder.build())
        }

    /**
     * Each access builds a fresh logging interceptor, and okHttpClient reads it only once.
     */
    private val loggingInterceptor: HttpLoggingInterceptor
        get() {
            val httpLoggingInterceptor = HttpLoggingInterceptor()
            // Debug builds log full request and response bodies, other builds nothing. The headers
            // listed below have their values hidden in the log.
            httpLoggingInterceptor.level = if (OsUtils.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            httpLoggingInterceptor.redactHeader(HEADER_TOKEN_KEY)
            httpLoggingInterceptor.redactHeader("Authorization")
            httpLoggingInterceptor.redactHeader("Proxy-Authorization")
            httpLoggingInterceptor.redactHeader("Cookie")
            httpLoggingInterceptor.redactHeader("Set-Cookie")
            return httpLoggingInterceptor
        }
}
