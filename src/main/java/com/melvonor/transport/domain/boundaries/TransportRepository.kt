/*
 * Domain boundary for transport data. It gives the types and the departures of each campus, each
 * with a network variant and a cache variant, all as RxJava Singles.
 */
package com.melvonor.transport.domain.boundaries

import com.melvonor.transport.domain.models.TransportList
import io.reactivex.Single

/**
 * The Cache variants read through the cache-only client.
 */
interface TransportRepository {
    fun getTransportType(campus: String): Single<List<String>>
    fun getTransportTypeCache(campus: String): Single<List<String>>
    fun getTransports(campus: String, type: String): Single<TransportList>
    fun getTransportsCache(campus: String, type: String): Single<TransportList>
}
