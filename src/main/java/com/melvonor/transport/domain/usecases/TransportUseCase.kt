package com.melvonor.transport.domain.usecases

import com.melvonor.transport.domain.models.TransportList
import io.reactivex.Single

/**
 * The transport types of a campus, and its departures for one type, from the server or the cache.
 */
interface TransportUseCase {
    fun getTransportType(campus: String): Single<List<String>>
    fun getTransportTypeCache(campus: String): Single<List<String>>
    fun getTransports(campus: String, type: String): Single<TransportList>
    fun getTransportsCache(campus: String, type: String): Single<TransportList>
}
