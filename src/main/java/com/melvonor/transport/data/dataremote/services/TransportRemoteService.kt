package com.melvonor.transport.data.dataremote.services

import com.melvonor.transport.data.dataremote.models.TransportListRemote
import com.melvonor.transport.data.dataremote.models.TransportTypeListRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

/**
 * The configured path (e.g. "transports/v2") is followed by the campus, then by the transport type
 * for the departures.
 */
interface TransportRemoteService {
    @GET("{path}/{campus}")
    fun getTransportType(
        @Path("path") path: String,
        @Path("campus") campus: String,
        @HeaderMap headers: Map<String, String>
    ): Single<TransportTypeListRemote>

    @GET("{path}/{campus}/{type}")
    fun getTransports(
        @Path("path") path: String,
        @Path("campus") campus: String,
        @Path("type") type: String,
        @HeaderMap headers: Map<String, String>
    ): Single<TransportListRemote>
}
