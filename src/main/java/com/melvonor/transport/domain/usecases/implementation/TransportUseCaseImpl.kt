/*
 * Binds the TransportUseCase contract to a TransportRepository; the class is internal, so only
 * this module can construct it.
 */
package com.melvonor.transport.domain.usecases.implementation

import com.melvonor.transport.domain.boundaries.TransportRepository
import com.melvonor.transport.domain.models.TransportList
import com.melvonor.transport.domain.usecases.TransportUseCase
import io.reactivex.Single

/**
 * Passes every call straight to the repository.
 */
internal class TransportUseCaseImpl(
    private val transportRepository: TransportRepository
) : TransportUseCase {
    /**
     * The network and cache variants stay separate methods, so the caller chooses the source.
     */
    override fun getTransportType(campus: String): Single<List<String>> =
        transportRepository.getTransportType(campus)

    override fun getTransportTypeCache(campus: String): Single<List<String>> =
        transportRepository.getTransportTypeCache(campus)

    /**
     * campus and type reach the repository unchanged; the cache variant below differs only in the
     * repository method it calls.
     */
    override fun getTransports(campus: String, type: String): Single<TransportList> =
        transportRepository.getTransports(campus, type)

    override fun getTransportsCache(campus: String, type: String): Single<TransportList> =
        transportRepository.getTransportsCache(campus, type)
}
