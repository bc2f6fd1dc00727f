/*
 * Converts each value emitted by the call into its domain form with the mapper, and passes errors
 * through unchanged.
 */
package com.melvonor.core.data

import com.melvonor.core.data.dataremote.mapper.RemoteMapper

import io.reactivex.Single

object BaseRepositoryResponseHandler {

    fun <T, E> handleResult(call: Single<T>, mapper: RemoteMapper<T, E>): Single<E> {
        return call.map { value -> mapper.mapToDomain(
            value
        )
        }
    }

}
