/*
 * Builds Retrofit services, each on its own new OkHttp client with 30-second call and connect
 * timeouts. The authorization client copies the Access-Control-SessionId response header into
 * Headers the first time a non-empty value arrives. The card client then attaches that stored
 * value to its requests. The two clients share state only through Headers, so card requests carry
 * no session header until an authorization response has supplied one.
 */
package fr.cyralin.sdk.domain.remote

import com.melvonor.core.data.BackendHost
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Milliseconds; used for both the call timeout and the connect timeout.
 */
private const val DEFAULT_TIMEOUT_TIME: Long = 30000 //30 seconds

private const val ACCESS_CONTROL_SESSION_ID_HEADER = "Access-Control-SessionId"

/**
 * Passes requests through unchanged while no id is stored; otherwise header() replaces any
 * existing value under that name.
 */
private val setAccessSessionIdInterceptor = Interceptor { chain ->

    if (Headers.accessSessionIdHeader.isEmpty()) {

        return@Interceptor chain.proceed(chain.request())
    }

    chain.proceed(chain.request().newBuilder()
            .header(ACCESS_CONTROL_SESSION_ID_HEADER,
                    Headers.accessSessionIdHeader).build())
}

/**
 * Proceeds first, then reads the response header; a stored id is never overwritten, and missing or
 * empty headers are ignored.
 */
private val getAccessSessionIdInterceptor = Interceptor { chain ->

    val response = chain.proceed(chain.request())

    if (Headers.accessSessionIdHeader.isEmpty()) {

        response.header(ACCESS_CONTROL_SESSION_ID_HEADER)?.also { header ->

            if (header.isNotEmpty()) {

                Headers.accessSessionIdHeader = header
            }
        }
    }
    return@Interceptor response
}

/**
 * Gson is the default converter; the base URL is passed through BackendHost.url before use.
 */
private fun provideRetrofit(baseUrl: String,
                            interceptorType: InterceptorType,
                            factoryType: FactoryType = FactoryType.G_SON_FACTORY): Retrofit {

    return Retrofit.Builder()
        .baseUrl(BackendHost.url(baseUrl))
        .client(provideOkHttpClient(interceptorType))
        .addConverterFactory(provideFactoryByType(factoryType)).build()
}

private fun provideFactoryByType(factoryType: FactoryType): Converter.Factory = when (factoryType) {

    FactoryType.SCALAR_FACTORY -> ScalarsConverterFactory.create()
    FactoryType.G_SON_FACTORY -> GsonConverterFactory.create()
}

private fun provideOkHttpClient(interceptorType: InterceptorType): OkHttpClient {

    val clientBuilder = OkHttpClient().newBuilder()

    if (interceptorType != InterceptorType.NONE) {

        addInterceptorByType(interceptorType)?.also { interceptor ->

            clientBuilder.addInterceptor(interceptor)
        }
    }

    // callTimeout bounds the whole call, and connectTimeout bounds only connection setup; both are
    // 30000 ms.
    clientBuilder.callTimeout(DEFAULT_TIMEOUT_TIME, TimeUnit.MILLISECONDS)
    clientBuilder.connectTimeout(DEFAULT_TIMEOUT_TIME, TimeUnit.MILLISECONDS)

    return clientBuilder.build()
}

private fun addInterceptorByType(interceptorType: InterceptorType): Interceptor? = when (interceptorType) {

    InterceptorType.SET_ACCESS_HEADER -> setAccessSessionIdInterceptor
    InterceptorType.GET_ACCESS_HEADER -> getAccessSessionIdInterceptor
    InterceptorType.NONE -> null
}

/**
 * Each provider call builds a fresh Retrofit instance and a fresh OkHttp client.
 */
internal fun provideCheckSdkApi(baseUrl: String): CheckSdkApi {

    val retrofit = provideRetrofit(baseUrl, InterceptorType.NONE)
    return retrofit.create(CheckSdkApi::class.java)
}

internal fun provideDiscountApi(baseUrl: String): DiscountApi {

    val retrofit = provideRetrofit(baseUrl, InterceptorType.NONE, FactoryType.G_SON_FACTORY)
    return retrofit.create(DiscountApi::class.java)
}

internal fun provideAuthorizationApi(baseUrl: String): AuthorizationApi {

    // GET_ACCESS_HEADER lets authenticate responses fill Headers.accessSessionIdHeader.
    val retrofit = provideRetrofit(baseUrl, InterceptorType.GET_ACCESS_HEADER)
    return retrofit.create(AuthorizationApi::class.java)
}

internal fun provideIsicCardApi(baseUrl: String): IsicCardApi {

    // The scalars converter lets the String return type receive the raw body; the session header
    // is added only once one is stored.
    val retrofit = provideRetrofit(baseUrl, InterceptorType.SET_ACCESS_HEADER,
                                   FactoryType.SCALAR_FACTORY)
    return retrofit.create(IsicCardApi::class.java)
}
