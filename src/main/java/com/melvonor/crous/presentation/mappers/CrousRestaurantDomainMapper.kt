/*
 * Converts restaurants both ways between the domain model and the row model, field by field, isFav
 * included. A row handed back from a click therefore rebuilds the same domain restaurant for
 * saving or deleting as a favourite.
 */
package com.melvonor.crous.presentation.mappers

import com.melvonor.core.presentation.mappers.DomainMapper
import com.melvonor.crous.domain.models.CrousCoordinates
import com.melvonor.crous.domain.models.CrousRestaurant
import com.melvonor.crous.domain.models.CrousSchedule
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem.CrousCoordinatesUi
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem.CrousRestaurantUi
import com.melvonor.crous.presentation.models.CrousRestaurantUiItem.CrousScheduleUi

/**
 * Restaurant rows and back (a favourite is saved from its row).
 */
object CrousRestaurantDomainMapper : DomainMapper<List<CrousRestaurant>, List<CrousRestaurantUi>> {
    /**
     * Order and count are kept, so rows line up with the input list. A null schedule stays null.
     */
    override fun mapToUi(data: List<CrousRestaurant>) = data.map {
        CrousRestaurantUi(
            it.id, it.name, it.kind, it.picture, it.contact,
            it.coordinates?.let { c -> CrousCoordinatesUi(c.latitude, c.longitude) },
            it.comment, it.closed,
            it.schedule?.map { s -> CrousScheduleUi(s.morning, s.noon, s.evening) },
            it.isFav
        )
    }

    /**
     * The schedule keeps its order, so each position still means a day, Monday as 0, when the
     * local mapper stores it.
     */
    fun uiToCrousRestaurant(ui: CrousRestaurantUi) = with(ui) {
        CrousRestaurant(
            id, name, kind, picture, contact,
            coordinates?.let { CrousCoordinates(it.latitude, it.longitude) },
            comment, closed,
            schedule?.map { CrousSchedule(it.morning, it.noon, it.evening) },
            isFav
        )
    }
}
