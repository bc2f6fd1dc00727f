/*
 * Domain boundary for CROUS data: one-shot Single reads for the CROUS list and menus, LiveData
 * streams for restaurants and favourites, and fire-and-forget favourite writes.
 */
package com.melvonor.crous.domain.boundaries

import androidx.lifecycle.LiveData
import com.melvonor.crous.domain.models.CrousIdList
import com.melvonor.crous.domain.models.CrousMenuList
import com.melvonor.crous.domain.models.CrousRestaurant
import io.reactivex.Single

interface CrousRepository {
    /**
     * Answered from the HTTP cache only.
     */
    fun getCrousCache(): Single<CrousIdList>
    fun getCrous(): Single<CrousIdList>
    fun getCrousRestaurantFav(crousId: String): LiveData<List<CrousRestaurant>>
    fun getCrousRestaurantCache(crousId: String): LiveData<List<CrousRestaurant>>
    fun getCrousRestaurant(crousId: String): LiveData<List<CrousRestaurant>>
    /**
     * Returns at once while the write runs in the background. A restaurant without an id is
     * ignored.
     */
    fun saveCrousRestaurantFav(crousId: String, crousRestaurant: CrousRestaurant)
    fun deleteCrousRestaurantFav(crousId: String, crousRestaurant: CrousRestaurant)
    fun getCrousMenu(crousId: String, restaurantId: String): Single<CrousMenuList>
}
