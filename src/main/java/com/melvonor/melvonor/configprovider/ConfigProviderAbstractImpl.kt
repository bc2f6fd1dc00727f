/*
 * Supplies the backend base URLs and the per-destination cache staleness to every config provider
 * subclass.
 */
package com.melvonor.melvonor.configprovider

import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.IdRes
import com.melvonor.core.data.BackendHost
import com.melvonor.core.presentation.configprovider.ConfigProvider
import com.melvonor.melvonor.R

/**
 * Base of the app's config providers: the backend base URLs (each ends with "/") and the cache
 * duration of each destination.
 */
abstract class ConfigProviderAbstractImpl(context: Context) : ContextWrapper(context), ConfigProvider {

    fun getMelvonorApiUrl(context: Context): String = BackendHost.url(MELVONOR_API_URL)

    fun getMyMelvonorApiUrl(context: Context): String = BackendHost.url(MY_MELVONOR_API_URL)

    fun getKnowledgebaseApiUrl(context: Context): String = BackendHost.url(KNOWLEDGEBASE_API_URL)

    /**
     * The extension would compile to the same JVM signature as the member that takes a Context, so
     * it needs a distinct JVM name.
     */
    @JvmName("melvonorApiUrlOf")
    fun Context.getMelvonorApiUrl(): String = getMelvonorApiUrl(this)

    @JvmName("myMelvonorApiUrlOf")
    fun Context.getMyMelvonorApiUrl(): String = getMyMelvonorApiUrl(this)

    /**
     * Milliseconds a cached answer stays usable for the given destination.
     */
    fun findMaxStaleFromId(@IdRes id: Int): Int = when (id) {
        // The login destination allows zero milliseconds of staleness.
        R.id.loginFragment -> 0
        R.id.transportFragment -> ONE_MINUTE
        else -> FIFTEEN_MINUTES
    }

    companion object {
        const val MELVONOR_API_URL = "https://api.vendor.example/ipp/"
        const val MY_MELVONOR_API_URL = "https://my.vendor.example/api/"
        const val KNOWLEDGEBASE_API_URL = "https://api.vendor.example/ipp/knowledgebase/v3/"
        /**
         * 60 * 1000 = 60000 ms. FIFTEEN_MINUTES is 15 * 60000 = 900000 ms, which is what every
         * destination other than login and transport gets.
         */
        private const val ONE_MINUTE = 60 * 1000
        private const val FIFTEEN_MINUTES = 15 * ONE_MINUTE
    }
}
