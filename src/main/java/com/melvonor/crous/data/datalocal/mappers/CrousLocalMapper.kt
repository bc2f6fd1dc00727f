/*
 * Converts between Room rows and the domain restaurant. Saving splits one restaurant into a
 * restaurant row and one schedule row per day. Reading joins them back.
 */
package com.melvonor.crous.data.datalocal.mappers

import com.melvonor.crous.data.datalocal.models.datamodels.CrousCoordinatesModel
import com.melvonor.crous.data.datalocal.models.datamodels.CrousRestaurantModel
import com.melvonor.crous.data.datalocal.models.datamodels.CrousRestaurantWithScheduleModel
import com.melvonor.crous.data.datalocal.models.datamodels.CrousScheduleModel
import com.melvonor.crous.domain.models.CrousCoordinates
import com.melvonor.crous.domain.models.CrousRestaurant
import com.melvonor.crous.domain.models.CrousSchedule

/**
 * A schedule row's day is its index in the Monday-first schedule.
 */
internal object CrousLocalMapper {
    /**
     * Every row read from this table is a favourite, so isFav is forced true. Rows are sorted by
     * day before mapping, so rows with days 2, 0, 1 come back as Monday, Tuesday, Wednesday.
     */
    fun mapToDomain(model: CrousRestaurantWithScheduleModel): CrousRestaurant = with(model.crousRestaurant) {
        CrousRestaurant(
            id, name, kind, picture, contact,
            coordinates?.let { CrousCoordinates(it.latitude, it.longitude) },
            comment, closed,
            model.schedule?.sortedBy { it.day }?.map { CrousSchedule(it.morning, it.noon, it.evening) },
            isFav = true
        )
    }

    /**
     * The id comes in apart from the restaurant because the domain id is nullable, and crousId
     * ties the row to its CROUS for the per-CROUS query.
     */
    fun mapToModel(crousId: String, id: String, restaurant: CrousRestaurant) = with(restaurant) {
        CrousRestaurantModel(
            crousId, id, name, kind, picture, contact,
            coordinates?.let { CrousCoordinatesModel(it.latitude, it.longitude) },
            comment, closed
        )
    }

    /**
     * A null schedule gives an empty list, so no schedule rows are written.
     */
    fun mapToScheduleModels(id: String, restaurant: CrousRestaurant) =
        restaurant.schedule.orEmpty().mapIndexed { day, it -> CrousScheduleModel(id, day, it.morning, it.noon, it.evening) }
}
