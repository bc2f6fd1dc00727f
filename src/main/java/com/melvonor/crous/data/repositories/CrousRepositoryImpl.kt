package com.melvonor.crous.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.data.RemoteConfigObject
import com.melvonor.crous.data.datalocal.mappers.CrousLocalMapper
import com.melvonor.crous.data.datalocal.models.dao.CrousDao
import com.melvonor.crous.data.dataremote.mappers.CrousMenuRemoteMapper
import com.melvonor.crous.data.dataremote.mappers.CrousRemoteMapper
import com.melvonor.crous.data.dataremote.mappers.CrousRestaurantRemoteMapper
import com.melvonor.crous.data.dataremote.services.CrousRemoteService
import com.melvonor.crous.domain.boundaries.CrousRepository
import com.melvonor.crous.domain.models.CrousIdList
import com.melvonor.crous.domain.models.CrousMenuList
import com.melvonor.crous.domain.models.CrousRestaurant
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The CROUS, their restaurants and menus come from the app API (cacheService reads the HTTP cache
 * only); the favourites are kept in Room.
 */
class CrousRepositoryImpl(
    private val remoteService: CrousRemoteService,
    private val cacheService: CrousRemoteService,
    private val dao: CrousDao,
    private val config: RemoteConfigObject
) : CrousRepository {

    override fun getCrousCache(): Single<CrousIdList> =
        BaseRepositoryResponseHandler.handleResult(cacheService.getCrous(config.path, config.headers), CrousRemoteMapper)

    override fun getCrous(): Single<CrousIdList> =
        BaseRepositoryResponseHandler.handleResult(remoteService.getCrous(config.path, config.headers), CrousRemoteMapper)

    override fun getCrousRestaurantFav(crousId: String): LiveData<List<CrousRestaurant>> =
        dao.getCrousRestaurantFav(crousId).map { list -> list.map(CrousLocalMapper::mapToDomain) }

    /**
     * Nothing cached yet gives no value.
     */
    override fun getCrousRestaurantCache(crousId: String): LiveData<List<CrousRestaurant>> =
        restaurants(cacheService, crousId)

    /**
     * The list is given again each time the favourites of this CROUS change, since the screen
     * shows it only once both have come anew.
     */
    override fun getCrousRestaurant(crousId: String): LiveData<List<CrousRestaurant>> {
        val remote = restaurants(remoteService, crousId)
        return MediatorLiveData<List<CrousRestaurant>>().apply {
            addSource(remote) { value = it }
            addSource(dao.getCrousRestaurantFav(crousId)) { remote.value?.let { value = it } }
        }
    }

    /**
     * A failed call gives no value; the other source still shows.
     */
    private fun restaurants(service: CrousRemoteService, crousId: String) = liveData(Dispatchers.IO) {
        runCatching { service.getCrousRestaurant(config.path, crousId, config.headers).blockingGet() }
            .onSuccess { emit(CrousRestaurantRemoteMapper.mapToDomain(it)) }
    }

    /**
     * Written in the background; a restaurant with no id is not kept.
     */
    override fun saveCrousRestaurantFav(crousId: String, crousRestaurant: CrousRestaurant) {
        val id = crousRestaurant.id ?: return
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            writeMutex.withLock {
                dao.saveCrousRestaurant(CrousLocalMapper.mapToModel(crousId, id, crousRestaurant))
                dao.saveCrousSchedule(CrousLocalMapper.mapToScheduleModels(id, crousRestaurant))
            }
        }
    }

    override fun deleteCrousRestaurantFav(crousId: String, crousRestaurant: CrousRestaurant) {
        val id = crousRestaurant.id ?: return
        CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) {
            writeMutex.withLock { dao.deleteCrousRestaurant(crousId, id) }
        }
    }

    companion object {
        // Writes take this fair lock in call order so they reach the database in that order.
        private val writeMutex = Mutex()
    }

    override fun getCrousMenu(crousId: String, restaurantId: String): Single<CrousMenuList> =
        BaseRepositoryResponseHandler.handleResult(
            remoteService.getCrousMenu(config.path, crousId, restaurantId, config.headers), CrousMenuRemoteMapper
        )
}
