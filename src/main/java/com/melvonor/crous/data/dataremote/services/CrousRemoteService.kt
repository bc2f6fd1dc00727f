/*
 * Retrofit interface for the three CROUS reads, each returning an RxJava Single. Two instances are
 * built, one that may hit the network and one that reads only the HTTP cache. Each call passes the
 * config's path and headers.
 */
package com.melvonor.crous.data.dataremote.services

import com.melvonor.crous.data.dataremote.models.CrousIdListRemote
import com.melvonor.crous.data.dataremote.models.CrousMenuListRemote
import com.melvonor.crous.data.dataremote.models.CrousRestaurantListRemote
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

/**
 * <path> lists the CROUS, <path>/<crous id> its restaurants, <path>/<crous id>/<restaurant id> the
 * restaurant's day menus.
 */
interface CrousRemoteService {
    /**
     * Retrofit encodes each path value, so the config path fills a single segment.
     */
    @GET("{path}")
    fun getCrous(
        @Path("path") path: String,
        @HeaderMap headers: Map<String, String>
    ): Single<CrousIdListRemote>

    @GET("{path}/{crousId}")
    fun getCrousRestaurant(
        @Path("path") path: String,
        @Path("crousId") crousId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<CrousRestaurantListRemote>

    /**
     * The headers map is sent as given on each call.
     */
    @GET("{path}/{crousId}/{restaurantId}")
    fun getCrousMenu(
        @Path("path") path: String,
        @Path("crousId") crousId: String,
        @Path("restaurantId") restaurantId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<CrousMenuListRemote>
}
