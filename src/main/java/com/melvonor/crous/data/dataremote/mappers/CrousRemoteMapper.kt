/*
 * Turns the API envelopes for the three calls into domain models: the CROUS list, one CROUS's
 * restaurants and one restaurant's menus. Each mapper drops the state field and reads a missing
 * response as an empty list. Fields are copied one to one. Only the restaurant mapper changes
 * values, turning nullable meal flags into plain booleans.
 */
package com.melvonor.crous.data.dataremote.mappers

import com.melvonor.core.data.dataremote.mapper.RemoteMapper
import com.melvonor.crous.data.dataremote.models.CrousIdListRemote
import com.melvonor.crous.data.dataremote.models.CrousMenuListRemote
import com.melvonor.crous.data.dataremote.models.CrousRestaurantListRemote
import com.melvonor.crous.domain.models.CrousCoordinates
import com.melvonor.crous.domain.models.CrousId
import com.melvonor.crous.domain.models.CrousIdList
import com.melvonor.crous.domain.models.CrousMenu
import com.melvonor.crous.domain.models.CrousMenuList
import com.melvonor.crous.domain.models.CrousPeriod
import com.melvonor.crous.domain.models.CrousRestaurant
import com.melvonor.crous.domain.models.CrousSchedule
import com.melvonor.crous.domain.models.CrousSection

internal object CrousRemoteMapper : RemoteMapper<CrousIdListRemote, CrousIdList> {
    /**
     * The CROUS keep the order they arrived in, each with its id and name.
     */
    override fun mapToDomain(dataRemote: CrousIdListRemote): CrousIdList =
        CrousIdList(dataRemote.timestamp, dataRemote.response.orEmpty().map { CrousId(it.id, it.name) })
}

/**
 * Restaurants read from the server are never favourites; a missing meal flag means no meal.
 */
internal object CrousRestaurantRemoteMapper : RemoteMapper<CrousRestaurantListRemote, List<CrousRestaurant>> {
    override fun mapToDomain(dataRemote: CrousRestaurantListRemote): List<CrousRestaurant> =
        dataRemote.response.orEmpty().map {
            // isFav stays at its default of false. Null and false both become false, so
            // {morning=null, noon=true, evening=false} maps to morning false, noon true, evening
            // false.
            CrousRestaurant(
                it.id, it.name, it.kind, it.picture, it.contact,
                it.coordinates?.let { c -> CrousCoordinates(c.latitude, c.longitude) },
                it.comment, it.closed,
                it.schedule?.map { s -> CrousSchedule(s.morning == true, s.noon == true, s.evening == true) }
            )
        }
}

internal object CrousMenuRemoteMapper : RemoteMapper<CrousMenuListRemote, CrousMenuList> {
    /**
     * Unlike the response list, a missing periods or section list stays null rather than empty, so
     * consumers see null at those two levels.
     */
    override fun mapToDomain(dataRemote: CrousMenuListRemote): CrousMenuList =
        CrousMenuList(dataRemote.timestamp, dataRemote.response.orEmpty().map { menu ->
            CrousMenu(menu.date, menu.periods?.map { period ->
                CrousPeriod(period.period, period.section?.map { CrousSection(it.title, it.items) })
            })
        })
}
