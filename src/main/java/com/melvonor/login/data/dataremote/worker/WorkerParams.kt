/*
 * Carries worker configuration through WorkManager Data. toData stores caller-supplied pairs plus
 * this whole object as one lenient Moshi JSON string under a fixed key. fromData reads that string
 * back and rebuilds the object, so the two must agree on the key and the JSON shape.
 */
package com.melvonor.login.data.dataremote.worker

import androidx.work.Data
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.login.data.dataremote.LoginConfig

open class WorkerParams(
    val remoteConfig: RemoteConfigObject,
    val loginConfig: LoginConfig,
    val graphId: Int,
    val cguFragmentId: Int,
    val countlyId: String
) {

    fun toData(
        vararg args: Pair<String, Any>
    ): Data = Data.Builder().apply {
        // Extra pairs go in first, so a pair keyed WORKER_PARAMS is overwritten by the JSON;
        // Data.Builder rejects values of unsupported types.
        putAll(args.toMap())
        JsonHelper.moshi.adapter(WorkerParams::class.java).lenient()
            .toJson(this@WorkerParams)
            .also { putString(WORKER_PARAMS, it) }
    }.build()

    companion object {
        private const val WORKER_PARAMS = "WORKER_PARAMS"

        fun fromData(
            data: Data
        ): WorkerParams {
            val json = data.getString(WORKER_PARAMS)
            // Throws IllegalArgumentException when the key is absent or blank; the requireNotNull
            // below covers JSON that parses to null.
            require(json.isNotNullOrBlank()) { "The entry WORKER_PARAMS must be a non null String" }
            return requireNotNull(
                JsonHelper.moshi.adapter(WorkerParams::class.java).lenient()
                    .fromJson(json as String)
            ) { "The entry WORKER_PARAMS must be a non null String" }
        }
    }
}
